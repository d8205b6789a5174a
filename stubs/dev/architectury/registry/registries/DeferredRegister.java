// Stand-in for Architectury's DeferredRegister.
package dev.architectury.registry.registries;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class DeferredRegister<T> {
    private final List<RegistrySupplier<? extends T>> entries = new ArrayList<>();

    /**
     * Both arguments are ignored here, while Architectury's create ties the entries to that mod
     * and registry.
     */
    public static <T> DeferredRegister<T> create(String modId, ResourceLocation registry) {
        return new DeferredRegister<>();
    }

    public <R extends T> RegistrySupplier<R> register(String id, Supplier<? extends R> supplier) {
        RegistrySupplier<R> entry = new RegistrySupplier<>(supplier);
        entries.add(entry);
        return entry;
    }

    public void register() {
        entries.forEach(RegistrySupplier::build);
    }
}
