/*
 * Gson-mapped description of one ad source: name, id, weight, unit string, a load delay in
 * seconds, a minimum show delay in minutes and a cache type. Field initializers supply the
 * defaults when a key is absent. The overloaded constructors set growing subsets of fields through
 * the setters.
 */
package welvaren;

import com.google.gson.annotations.SerializedName;

public class AdItem {
    @SerializedName("name")
    private String name = null;
    @SerializedName("id")
    private int id = 0;
    @SerializedName("weight")
    private int weight = 0;
    @SerializedName("unit")
    private String unit = null;
    /*
     * 广告加载延时，单位s
     * */
    @SerializedName("loadDelaySec")
    private int loadDelaySec = 0;
    /*
     * 广告展示最小延时，单位min
     * */
    @SerializedName("showDelayMin")
    private double showDelayMin = 0;

    /*
     * 广告源存储类型
     * */
    @SerializedName("platform_cache_type")
    private int platformCacheType = 100001;

    /**
     * Gson can use this no-argument constructor, which keeps the field initializers as defaults
     * for missing keys.
     */
    public AdItem() {
        super();
    }

    public void setShowDelayMin(double showDelayMin) {
        this.showDelayMin = showDelayMin;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getUnit() {
        return unit;
    }

    public void setPlatformCacheType(int platformCacheType) {
        this.platformCacheType = platformCacheType;
    }

    public int getLoadDelaySec() {
        return loadDelaySec;
    }

    public double getShowDelayMin() {
        return showDelayMin;
    }

    /**
     * The initializer and this fallback both yield 100001, so an explicit 0 from JSON or from
     * setPlatformCacheType(0) reads back as 100001. Any other value, including a negative one,
     * passes through unchanged.
     */
    public int getPlatformCacheType() {
        return platformCacheType == 0 ? 100001 : platformCacheType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLoadDelaySec(int loadDelaySec) {
        this.loadDelaySec = loadDelaySec;
    }

    public int getWeight() {
        return weight;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public AdItem(String name, int id, int weight, String unit) {
        super();
        setName(name);
        setId(id);
        setWeight(weight);
        setUnit(unit);
    }

    public AdItem(String name, int id, int weight, String unit, int loadDelaySec) {
        super();
        setName(name);
        setId(id);
        setWeight(weight);
        setUnit(unit);
        setLoadDelaySec(loadDelaySec);
    }

    /**
     * This overload and the next differ only in the type of the last parameter. new AdItem("a", 1,
     * 1, "u", 5, 3) binds to the int version and sets platformCacheType. A final 3.0 selects this
     * version and sets showDelayMin.
     */
    public AdItem(String name, int id, int weight, String unit, int loadDelaySec, double showDelayMin) {
        super();
        setName(name);
        setId(id);
        setWeight(weight);
        setUnit(unit);
        setLoadDelaySec(loadDelaySec);
        setShowDelayMin(showDelayMin);
    }

    public AdItem(String name, int id, int weight, String unit, int loadDelaySec, int platformCacheType) {
        super();
        setName(name);
        setId(id);
        setWeight(weight);
        setUnit(unit);
        setLoadDelaySec(loadDelaySec);
        setPlatformCacheType(platformCacheType);
    }
}
