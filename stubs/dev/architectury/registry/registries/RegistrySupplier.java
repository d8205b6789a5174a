// Stand-in for Architectury's RegistrySupplier.
package dev.architectury.registry.registries;

import java.util.function.Supplier;

/**
 * Has no id, unlike Architectury's RegistrySupplier, which also gives the entry's
 * ResourceLocation.
 */
public class RegistrySupplier<T> implements Supplier<T> {
    private final Supplier<? extends T> factory;
    private T value;

    RegistrySupplier(Supplier<? extends T> factory) {
        this.factory = factory;
    }

    void build() {
        value = factory.get();
    }

    public T get() {
        if (value == null) throw new IllegalStateException("Not registered yet");
        return value;
    }
}
