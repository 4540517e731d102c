package io.element.android.features.createroom.impl.addpeople

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.architecture.AssistedNodeFactory

/**
 * Only buildContext and plugins are supplied by the caller. Any other inputs AddPeopleNode needs
 * come through AddPeopleNode.MetroFactory.
 */
@AssistedFactory
@Origin(AddPeopleNode::class)
public fun interface AddPeopleNode_AssistedFactory : AssistedNodeFactory<AddPeopleNode> {
  override fun create(buildContext: BuildContext, plugins: List<Plugin>): AddPeopleNode

  public class Impl private constructor(
    private val delegateFactory: AddPeopleNode.MetroFactory,
  ) : AddPeopleNode_AssistedFactory {
    /**
     * Forwards both arguments unchanged, so each call builds a new node.
     */
    override fun create(buildContext: BuildContext, plugins: List<Plugin>): AddPeopleNode =
        delegateFactory.invoke(buildContext, plugins)

    /**
     * The provider wraps one Impl, so every get returns that same factory instance.
     */
    public companion object {
      @JvmStatic
      public fun create(delegateFactory: AddPeopleNode.MetroFactory): Provider<AddPeopleNode_AssistedFactory> =
          InstanceFactory(Impl(delegateFactory))
    }
  }
}
