/*
 * Merges collections into an insertion-ordered set, and gathers member scopes while skipping nulls
 * and the shared empty scope.
 */
package fentenex

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.utils.SmartSet

// Adds to thisCollection in place when it is already a LinkedHashSet.
internal fun <T> unionCollections(
  thisCollection: Collection<T>?,
  collection: Collection<T>
): Collection<T>? {
  if (collection.isEmpty()) return thisCollection
  // Returns the argument itself rather than a copy, so a later call may add to it if it is a
  // LinkedHashSet.
  if (thisCollection == null) return collection
  if (thisCollection is LinkedHashSet) {
    thisCollection.addAll(collection)
    return thisCollection
  }
  // The copy keeps the original's iteration order, and duplicates from the added collection
  // collapse.
  val result = LinkedHashSet(thisCollection)
  result.addAll(collection)
  return result
}

internal fun nonEmptyScopes(scopes: Iterable<MemberScope?>): SmartSet<MemberScope> {
  val result = SmartSet<MemberScope>()
  for (scope in scopes) {
    if (scope != null && scope !== MemberScope.Empty) {
      result.add(scope)
    }
  }
  return result
}
