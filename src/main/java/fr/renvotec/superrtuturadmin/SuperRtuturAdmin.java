/*
 * Forge entry point of the mod. Pre-initialization registers an ItemRegistry instance on the Forge
 * event bus, builds the network channel and then passes the event to the side's proxy.
 * Initialization is only forwarded to that proxy.
 */
package fr.renvotec.superrtuturadmin;

import fr.renvotec.superrtuturadmin.common.CommonProxy;
import fr.renvotec.superrtuturadmin.common.network.NetworkHandler;
import fr.renvotec.superrtuturadmin.common.registry.ItemRegistry;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(modid = "superrtuturadmin")
public class SuperRtuturAdmin {

    /**
     * Forge fills this field before preInit, with a ClientProxy on a client and a ServerProxy on a
     * dedicated server, so both must extend CommonProxy.
     */
    @SidedProxy(clientSide = "fr.renvotec.superrtuturadmin.client.ClientProxy", serverSide = "fr.renvotec.superrtuturadmin.server.ServerProxy")
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        MinecraftForge.EVENT_BUS.register(new ItemRegistry());
        // The channel must exist on both sides before any packet is sent.
        NetworkHandler.getInstance();
        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init(event);
    }
}
