/*
 * Contributes a binding container to SessionScope that puts the ShareNode assisted factory into
 * the AssistedNodeFactory multibinding map, so code holding that map can create a ShareNode by
 * looking up its class key.
 */
package io.element.android.features.share.impl

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey
import io.element.android.libraries.di.SessionScope

@BindingContainer
@ContributesTo(scope = SessionScope::class)
@Origin(value = ShareNode::class)
public interface ShareNode_Module {
  /**
   * Adds this factory to the AssistedNodeFactory map under the ShareNode::class key, within
   * SessionScope.
   */
  @Binds
  @IntoMap
  @NodeKey(ShareNode::class)
  public
      /**
       * The return type is widened to the star-projected AssistedNodeFactory<*> so that this entry
       * matches the value type of the map it joins.
       */
      fun bindShareNodeFactory(factory: ShareNode_AssistedFactory):
      AssistedNodeFactory<*>
}
