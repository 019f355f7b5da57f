/*
 * Client proxy that keeps a static deaf flag and acts on it through Forge event handlers. While
 * deaf is true, voice playback is cancelled unless its properties mark personalMic as true, and a
 * localized notice is drawn on the overlay. The flag is cleared on each new server connection.
 */
package fr.renvotec.superrtuturadmin.client;

import fr.nathanael2611.modularvoicechat.api.VoicePlayEvent;
import fr.renvotec.superrtuturadmin.common.CommonProxy;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.resources.I18n;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;

public class ClientProxy extends CommonProxy {

    // Rendering
    private FontRenderer fontRenderer;
    /**
     * Packs opaque orange into one ARGB int: alpha 255, red 231, green 120 and blue 11 give
     * 0xFFE7780B.
     */
    private final int FONT_COLOR = new Color(231, 120, 11).getRGB();

    // State
    public static boolean deaf = false;

    @Override
    public void preInit(FMLPreInitializationEvent event) {
        super.preInit(event);
        // Registering the proxy itself is what lets its @SubscribeEvent methods receive voice,
        // overlay and connection events.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public void init(FMLInitializationEvent event) {
        super.init(event);
        // The game creates its font renderer after pre-initialization, so it is captured here.
        this.fontRenderer = Minecraft.func_71410_x().field_71466_p;
    }

    @SubscribeEvent
    public void onPlayVoice(final VoicePlayEvent event) {
        if (deaf && !event.getProperties().getBooleanValue("personalMic"))
            event.setCanceled(true);
    }

    @SubscribeEvent
    public void onOverlay(final RenderGameOverlayEvent.Post event) {
        // The post event fires once per overlay element, so drawing only after ALL keeps the
        // notice to one draw per frame.
        if (event.getType().equals(RenderGameOverlayEvent.ElementType.ALL)) {
            if (deaf) {
                this.fontRenderer.func_78276_b(I18n.func_135052_a("superrtuturadmin.overlay.deaf"), 10, 10, FONT_COLOR);
            }
        }
    }

    @SubscribeEvent
    public void onConnect(final FMLNetworkEvent.ClientConnectedToServerEvent event) {
        // Without this reset, deafness set during an earlier session would carry over to the next
        // server.
        deaf = false;
    }
}
