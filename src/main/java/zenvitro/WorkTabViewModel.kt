/*
 * An Android ViewModel subclass that declares no state or methods of its own.
 */
package zenvitro

import androidx.lifecycle.ViewModel

class WorkTabViewModel : ViewModel() {
}
