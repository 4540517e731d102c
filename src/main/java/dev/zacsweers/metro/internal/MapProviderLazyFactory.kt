package dev.zacsweers.metro.internal

import dev.zacsweers.metro.Provider

/**
 * A [Factory] implementation that builds an unmodifiable `Map<K, Provider<Lazy<V>>` instance for
 * the map-multibinding of type `Map<K, Lazy<V>`.
 */
public class MapProviderLazyFactory<K : Any, V : Any>
private constructor(map: Map<K, Provider<V>>) :
  AbstractMapFactory<K, V, Provider<Lazy<V>>>(map) {
  override fun invoke(): Map<K, Provider<Lazy<V>>> {
    // Sized up front so copying every contributed entry needs no rehash; the linked map keeps the
    // contributing map's key order.
    val result = newLinkedHashMapWithExpectedSize<K, Provider<Lazy<V>>>(contributingMap().size)
    for ((key, value) in contributingMap()) {
      // The lazy is made only when this Provider is invoked, so building the map never calls
      // value.
      result[key] = Provider { DoubleCheck.lazy(value) }
    }
    // Callers get a read-only view and cannot add or remove bindings.
    return result.toUnmodifiableMap()
  }

  public class Builder<K : Any, V : Any>(size: Int) :
    AbstractMapFactory.Builder<K, V, Provider<Lazy<V>>>(size) {
    public override fun put(key: K, providerOfValue: Provider<V>): Builder<K, V> {
      super.put(key, providerOfValue)
      // Returns this as Builder<K, V> so chained calls keep this subtype and can still reach
      // build().
      return this
    }

    public override fun putAll(mapOfProviders: Provider<Map<K, Provider<Lazy<V>>>>): Builder<K, V> {
      super.putAll(mapOfProviders)
      return this
    }

    public fun build(): MapProviderLazyFactory<K, V> = MapProviderLazyFactory(this.map)
  }

  public companion object {
    /**
     * Generics are erased, so this one empty map serves every K and V that empty() casts it to.
     */
    private val EMPTY: Provider<Map<Any, Any>> =
      InstanceFactory(LinkedHashMap<Any, Any>())

    @JvmStatic
    public fun <K : Any, V : Any> builder(size: Int): Builder<K, V> = MapProviderLazyFactory.Builder<K, V>(size)

    /** Returns a shared provider of a map with zero entries. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    public fun <K : Any, V : Any> empty(): Provider<Map<K, Provider<Lazy<V>>>> =
      EMPTY as Provider<Map<K, Provider<Lazy<V>>>>

    /** Returns a factory of a map holding the single entry [key] to a lazy of [provider]. */
    @JvmStatic
    public fun <K : Any, V : Any> singleton(
      key: K,
      provider: Provider<V>,
    ): Factory<Map<K, Provider<Lazy<V>>>> {
      return SingletonMapProviderLazyFactory(key, provider)
    }
  }
}
