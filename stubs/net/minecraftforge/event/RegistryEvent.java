// Stand-in for Forge's registry events; Register hands listeners the registry to fill.
package net.minecraftforge.event;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.registries.ForgeRegistry;

public class RegistryEvent extends Event
{
    public static class Register<T extends Item> extends RegistryEvent
    {
        private final ForgeRegistry<T> registry;

        public Register(ForgeRegistry<T> registry)
        {
            this.registry = registry;
        }

        public ForgeRegistry<T> getRegistry()
        {
            return registry;
        }
    }
}
