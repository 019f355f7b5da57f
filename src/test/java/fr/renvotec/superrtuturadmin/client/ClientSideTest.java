/*
 * Loads the mod as a client and tests its client side: each mic's model binding with its model and
 * texture files, the tooltips, and how a SetDeafPacket makes the client mute voices and draw a
 * notice. The deaf state lasts until the client connects to a server again. The loaded proxy is
 * kept in a static field that all tests share.
 */
package fr.renvotec.superrtuturadmin.client;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.nathanael2611.modularvoicechat.api.VoicePlayEvent;
import fr.nathanael2611.modularvoicechat.api.VoiceProperties;
import fr.renvotec.superrtuturadmin.common.micro.MicNBTManager;
import fr.renvotec.superrtuturadmin.common.network.NetworkHandler;
import fr.renvotec.superrtuturadmin.common.network.client.SetDeafPacket;
import fr.renvotec.superrtuturadmin.common.registry.ItemRegistry;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.network.FMLNetworkEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ClientSideTest
{
    private static Object proxy;

    @BeforeAll
    static void loadClient() throws Exception
    {
        proxy = Loader.load(Side.CLIENT);
    }

    /**
     * Resolves a path under the mod's assets folder on the test classpath; a missing file gives
     * null rather than an exception, and the texture check relies on that.
     */
    private static InputStream asset(String path)
    {
        return ClientSideTest.class.getClassLoader().getResourceAsStream("assets/superrtuturadmin/" + path);
    }

    @Test
    void clientLoadBindsEachMicToAnExistingModel()
    {
        assertTrue(proxy instanceof ClientProxy);
        for (String name : asList("general_mic", "private_mic", "personal_mic"))
        {
            // The binding for metadata 0 must point at the inventory variant of the same name,
            // e.g. superrtuturadmin:general_mic@0 gives superrtuturadmin:general_mic#inventory.
            assertEquals("superrtuturadmin:" + name + "#inventory", ModelLoader.bindings.get("superrtuturadmin:" + name + "@0").toString());
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // model file as one token.
            String model = new Scanner(asset("models/item/" + name + ".json"), StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            // The pattern needs exactly one space after the colon; group 1 is what follows the
            // namespace, so a value superrtuturadmin:x/y leads to textures/x/y.png.
            Matcher texture = Pattern.compile("\"layer0\": \"superrtuturadmin:(.+)\"").matcher(model);
            assertTrue(texture.find());
            assertNotNull(asset("textures/" + texture.group(1) + ".png"));
        }
    }

    @Test
    void tooltipsShowTheUsageAndTheTarget()
    {
        World world = new World(true);
        ItemStack personal = new ItemStack(ItemRegistry.PERSONAL_MIC);
        // Only the player's id is stored, so the tooltip has to turn it back into the name Bob.
        MicNBTManager.setTargetedPlayer(personal, new EntityPlayerMP(world, "Bob").func_110124_au());

        // The general mic shows only its usage line; both target mics add an empty line and a
        // Target line, which reads none when no target is stored.
        assertEquals(asList("Hold it to speak to every player."), tooltip(new ItemStack(ItemRegistry.GENERAL_MIC), world));
        assertEquals(asList("Hit a player to speak to them alone.", "", "Target: none"), tooltip(new ItemStack(ItemRegistry.PRIVATE_MIC), world));
        assertEquals(asList("Hit a player to speak to them alone; they hear nothing else.", "", "Target: Bob"), tooltip(personal, world));
    }

    private static List<String> tooltip(ItemStack stack, World world)
    {
        List<String> lines = new ArrayList<>();
        Item item = stack.func_77973_b();
        // The last argument is null, so the tooltip code must not use it.
        item.func_77624_a(stack, world, lines, null);
        return lines;
    }

    @Test
    void aDeafClientHearsOnlyThePersonalMicAndSeesTheNotice()
    {
        // The list is read once and keeps growing, so the later assertions see every string drawn
        // after this point.
        List<String> drawn = Minecraft.func_71410_x().field_71466_p.drawn;
        NetworkHandler.getInstance().getNetwork().sendTo(new SetDeafPacket(true), new EntityPlayerMP(new World(false), "Me"));

        // EventBus.post returns true when the event was cancelled: a deaf client drops every voice
        // that lacks a true personalMic property.
        assertTrue(MinecraftForge.EVENT_BUS.post(new VoicePlayEvent(VoiceProperties.builder().build())));
        assertFalse(MinecraftForge.EVENT_BUS.post(new VoicePlayEvent(VoiceProperties.builder().with("personalMic", true).build())));
        // Every overlay element type is posted, yet only one line is expected, so the notice is
        // drawn for just one element type.
        for (ElementType type : ElementType.values())
            MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(type));
        assertEquals(asList("An admin speaks to you: you hear nothing else. at 10,10 colour e7780b"), drawn);

        // Connecting to a server again clears the deaf state: plain voices play again, and the
        // next overlay pass draws nothing more.
        MinecraftForge.EVENT_BUS.post(new FMLNetworkEvent.ClientConnectedToServerEvent());
        assertFalse(MinecraftForge.EVENT_BUS.post(new VoicePlayEvent(VoiceProperties.builder().build())));
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(ElementType.ALL));
        assertEquals(1, drawn.size());
    }
}
