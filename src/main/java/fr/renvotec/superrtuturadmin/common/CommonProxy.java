/*
 * Base proxy whose preInit and init hooks do nothing, for side-specific proxies to override.
 */
package fr.renvotec.superrtuturadmin.common;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class CommonProxy {

    public void preInit(final FMLPreInitializationEvent event) {}

    public void init(final FMLInitializationEvent event) {}
}
