package adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.youth.banner.adapter.BannerAdapter

import databinding.ItemBannerAnimeBinding

/** One page of the purchase page's banner: a Lottie animation from assets and its image folder. */
data class PurchaseBannerItem(val imagesPath: String, val lottiePath: String)

/** The purchase page's banner pages, each playing its Lottie animation in a loop. */
class PurchaseBannerAdapter(items: List<PurchaseBannerItem>) :
    BannerAdapter<PurchaseBannerItem, PurchaseBannerAdapter.ViewHolder>(items) {

    class ViewHolder(val binding: ItemBannerAnimeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemBannerAnimeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindView(holder: ViewHolder, data: PurchaseBannerItem, position: Int, size: Int) {
        holder.binding.root.apply {
            imageAssetsFolder = data.imagesPath
            setAnimation(data.lottiePath)
            playAnimation()
        }
    }
}
