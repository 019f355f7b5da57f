/*
 * Loads the mod as a server and drives the three mics through their item hooks and Forge events.
 * It checks the target stored in each mic's NBT, the MicTargetsManager lists, chat messages, the
 * last SetDeafPacket each player received and where voices are dispatched. Helpers put mics in the
 * first inventory slots, hit entities with the mic of a given slot, read chat and capture standard
 * output. All players of a test share one World, while the proxy and ClientProxy.deaf are static.
 */
package fr.renvotec.superrtuturadmin.server;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.nathanael2611.modularvoicechat.api.VoiceDispatchEvent;
import fr.renvotec.superrtuturadmin.client.ClientProxy;
import fr.renvotec.superrtuturadmin.common.items.TargetMicItem;
import fr.renvotec.superrtuturadmin.common.micro.MicNBTManager;
import fr.renvotec.superrtuturadmin.common.network.NetworkHandler;
import fr.renvotec.superrtuturadmin.common.network.client.SetDeafPacket;
import fr.renvotec.superrtuturadmin.common.registry.ItemRegistry;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.player.PlayerDropsEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ServerSideTest
{
    private static Object proxy;

    /**
     * Built anew for each test instance, so players of one test never share a world with those of
     * another.
     */
    private final World world = new World(false);

    @BeforeAll
    static void loadServer() throws Exception
    {
        proxy = Loader.load(Side.SERVER);
    }

    /**
     * Puts held[i] as a one-item stack in main inventory slot i; with no items the player's
     * inventory stays empty, as it does for the targets.
     */
    private EntityPlayerMP player(String name, Item... held)
    {
        EntityPlayerMP player = new EntityPlayerMP(world, name);
        for (int slot = 0; slot < held.length; slot++)
            player.field_71071_by.field_70462_a.set(slot, new ItemStack(held[slot]));
        return player;
    }

    /**
     * Returns the stack held in the inventory list itself, so NBT that the item hooks write can be
     * read through it.
     */
    private static ItemStack mic(EntityPlayer player, int slot)
    {
        return player.field_71071_by.field_70462_a.get(slot);
    }

    private static void hit(EntityPlayer admin, int slot, EntityLivingBase entity)
    {
        ItemStack stack = mic(admin, slot);
        // Calls the item's left-click hook as if the admin struck the entity with that slot's mic;
        // the returned value is ignored.
        stack.func_77973_b().onLeftClickEntity(stack, admin, entity);
    }

    private static List<String> chat(EntityPlayer player)
    {
        // Lines starting with Hey! are dropped, so list sizes and indexes in the tests count only
        // the other messages.
        return player.chat.stream().map(ITextComponent::func_150260_c)
                .filter(line -> !line.startsWith("Hey!")).collect(Collectors.toList());
    }

    private static Boolean deaf(EntityPlayerMP player)
    {
        // The last SetDeafPacket sent to this player, or null if none was: null means no packet
        // was sent, while false means a release packet was sent.
        SetDeafPacket last = (SetDeafPacket) NetworkHandler.getInstance().getNetwork().lastReceived.get(player);
        return last == null ? null : last.deaf;
    }

    private static VoiceDispatchEvent speak(EntityPlayerMP speaker)
    {
        // Handlers may add dispatches and cancel the event; the tests read both afterwards.
        VoiceDispatchEvent event = new VoiceDispatchEvent(speaker);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    private static List<String> heard(VoiceDispatchEvent event)
    {
        // Each dispatch becomes its name, volume and personalMic flag, e.g. Target 100 true,
        // sorted so that dispatch order does not matter.
        return event.dispatches.stream().map(d -> d.player.func_70005_c_() + " " + d.volume + " " + d.properties.getBooleanValue("personalMic"))
                .sorted().collect(Collectors.toList());
    }

    private static String post(Event event)
    {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Anything handlers print during the post goes to the buffer; the finally block restores
        // the real stream even if a handler throws.
        System.setOut(new PrintStream(printed, true));
        try
        {
            MinecraftForge.EVENT_BUS.post(event);
        } finally
        {
            System.setOut(out);
        }
        return printed.toString();
    }

    @Test
    void serverLoadRegistersTheMicsWithoutModels()
    {
        assertTrue(proxy instanceof ServerProxy);
        // The three mics are registered in this order, and the server binds no item models.
        assertEquals(asList("superrtuturadmin:general_mic", "superrtuturadmin:private_mic", "superrtuturadmin:personal_mic"),
                asList(Loader.ITEMS.entries.keySet().toArray()));
        for (Item item : Loader.ITEMS.entries.values())
        {
            assertEquals(1, item.func_77639_j());
            assertEquals(CreativeTabs.field_78026_f, item.func_77640_w());
        }
        assertTrue(ModelLoader.bindings.isEmpty());
    }

    @Test
    void privateMicTargetsAPlayerAndReplacesTheOldOne()
    {
        EntityPlayerMP admin = player("Admin", ItemRegistry.PRIVATE_MIC), first = player("First"), second = player("Second");
        ItemStack mic = mic(admin, 0);

        hit(admin, 0, first);
        assertEquals(first.func_110124_au(), MicNBTManager.getTargetedPlayerUUID(mic));
        assertEquals(asList(first.func_110124_au()), MicTargetsManager.getTargetsOf(admin));
        // Hitting First tells each side once and records First both in the mic's NBT and in the
        // admin's list.
        assertEquals(asList("You now speak privately to First."), chat(admin));
        assertEquals(asList("An admin now speaks to you privately."), chat(first));

        // The entity-interaction hook func_111207_a also retargets: First is told it is released,
        // and the list holds only Second.
        mic.func_77973_b().func_111207_a(mic, admin, second, EnumHand.MAIN_HAND);
        assertEquals(second.func_110124_au(), MicNBTManager.getTargetedPlayerUUID(mic));
        assertEquals(asList(second.func_110124_au()), MicTargetsManager.getTargetsOf(admin));
        assertEquals("The admin no longer speaks to you privately.", chat(first).get(1));
        assertEquals(asList("You now speak privately to First.", "You no longer speak privately to First.", "You now speak privately to Second."), chat(admin));

        // Hitting the current target again changes nothing: no new chat line on either side and no
        // SetDeafPacket, since a private mic never deafens.
        hit(admin, 0, second);
        assertEquals(3, chat(admin).size());
        assertEquals(1, chat(second).size());
        assertEquals(asList(second.func_110124_au()), MicTargetsManager.getTargetsOf(admin));
        assertNull(deaf(second));
    }

    @Test
    void personalMicDeafensItsTargetAndReleasesTheOldOne()
    {
        EntityPlayerMP admin = player("Admin", ItemRegistry.PERSONAL_MIC), first = player("First"), second = player("Second");

        hit(admin, 0, first);
        assertTrue(deaf(first));
        // ClientProxy.deaf becomes true here, so SetDeafPacket's client handler runs within this
        // test.
        assertTrue(ClientProxy.deaf);
        assertEquals(asList("An admin now speaks to you; you hear nothing else."), chat(first));

        // Switching to Second first releases First with a false packet and a message, then deafens
        // Second; the admin sees three lines in that order.
        hit(admin, 0, second);
        assertFalse(deaf(first));
        assertTrue(deaf(second));
        assertEquals("The admin let you go; you hear everyone again.", chat(first).get(1));
        assertEquals(asList("You now speak to First, who hears nothing else.", "First hears everyone again.", "You now speak to Second, who hears nothing else."), chat(admin));
        assertEquals(asList(second.func_110124_au()), MicTargetsManager.getTargetsOf(admin));
        assertEquals(second.func_110124_au(), MicNBTManager.getTargetedPlayerUUID(mic(admin, 0)));
    }

    @Test
    void hittingAMobUsingOnABlockOrBreakingABlockClearsTheTarget()
    {
        EntityPlayerMP admin = player("Admin", ItemRegistry.PERSONAL_MIC, ItemRegistry.PRIVATE_MIC), target = player("Target");
        EntityLivingBase mob = new EntityLivingBase(world);
        BlockPos block = new BlockPos(0, 64, 0);

        hit(admin, 0, target);
        // Hitting a mob, not a player, clears the personal mic's target and undeafens Target.
        hit(admin, 0, mob);
        assertFalse(deaf(target));
        assertEquals("The admin let you go; you hear everyone again.", chat(target).get(1));
        assertEquals("Target hears everyone again.", chat(admin).get(1));

        admin.field_71071_by.field_70461_c = 1;
        TargetMicItem privateMic = (TargetMicItem) ItemRegistry.PRIVATE_MIC;
        hit(admin, 1, target);
        privateMic.func_180614_a(admin, world, block, EnumHand.MAIN_HAND, EnumFacing.UP, 0, 0, 0);
        // The admin's chat so far reads: deafened Target, released Target, spoke privately to
        // Target; index 3 is the release caused by using the mic on a block.
        assertEquals("You no longer speak privately to Target.", chat(admin).get(3));
        hit(admin, 1, target);
        privateMic.onBlockStartBreak(mic(admin, 1), block, admin);

        // Target's six lines alternate between start and stop messages, so index 5 is the release
        // caused by starting to break a block.
        assertEquals("The admin no longer speaks to you privately.", chat(target).get(5));
        assertNull(MicNBTManager.getTargetedPlayerUUID(mic(admin, 0)));
        assertNull(MicNBTManager.getTargetedPlayerUUID(mic(admin, 1)));
        // Once both mics are cleared the admin has no targets left and is dropped from the
        // manager.
        assertFalse(MicTargetsManager.isAdmin(admin));

        // Hitting a mob while no target is stored sends nothing: both chats stay at six lines.
        hit(admin, 1, mob);
        assertEquals(6, chat(admin).size());
        assertEquals(6, chat(target).size());
    }

    @Test
    void clearingATargetKeepsTheOtherAdminsWatchingIt()
    {
        EntityPlayerMP admin = player("Admin", ItemRegistry.PRIVATE_MIC), admin2 = player("Admin2", ItemRegistry.PERSONAL_MIC), target = player("Target");
        hit(admin, 0, target);
        hit(admin2, 0, target);

        // Admin clearing its own target must not release Target, which Admin2's personal mic still
        // holds; only Admin2 logging out sends the false packet.
        hit(admin, 0, new EntityLivingBase(world));

        assertEquals(asList(admin2.func_110124_au()), MicTargetsManager.getAdminsOf(target));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(admin2));
        assertFalse(deaf(target));
    }

    @Test
    void droppingATargetingMicEndsTheTargeting()
    {
        EntityPlayerMP admin = player("Admin", ItemRegistry.PERSONAL_MIC), target = player("Target");
        ItemStack mic = mic(admin, 0);
        hit(admin, 0, target);

        // The true result lets the drop go ahead; the target is released, and both sides get the
        // drop messages.
        assertTrue(mic.func_77973_b().onDroppedByPlayer(mic, admin));

        assertEquals("The admin stopped speaking to you.", chat(target).get(1));
        assertEquals("You dropped your mic; it no longer targets Target.", chat(admin).get(1));
        assertFalse(deaf(target));
        assertFalse(MicTargetsManager.isTargeted(target));
        assertNull(MicNBTManager.getTargetedPlayerUUID(mic));
    }

    @Test
    void generalAndTargetMicsRouteTheVoice()
    {
        EntityPlayerMP announcer = player("Announcer", ItemRegistry.GENERAL_MIC), admin = player("Admin", ItemRegistry.PRIVATE_MIC),
                admin2 = player("Admin2", ItemRegistry.PERSONAL_MIC), target = player("Target");

        // A general mic cancels normal dispatch and sends at volume 100 to every other player in
        // the world, without personalMic.
        VoiceDispatchEvent general = speak(announcer);
        assertTrue(general.isCanceled());
        assertEquals(asList("Admin 100 false", "Admin2 100 false", "Target 100 false"), heard(general));

        hit(admin, 0, target);
        hit(admin2, 0, target);
        // A private mic's voice reaches its target and Admin2, another admin of that target, but
        // not the Announcer.
        VoiceDispatchEvent privateVoice = speak(admin);
        assertTrue(privateVoice.isCanceled());
        assertTrue(heard(privateVoice).containsAll(asList("Admin2 100 false", "Target 100 false")));
        assertFalse(heard(privateVoice).contains("Announcer 100 false"));

        // The personal mic marks its dispatches with personalMic true, which are the only voices a
        // deaf client still plays.
        List<String> personalVoice = heard(speak(admin2));
        assertTrue(personalVoice.containsAll(asList("Admin 100 true", "Target 100 true")));
        assertFalse(personalVoice.contains("Announcer 100 true"));

        // A targeted player's voice goes only to its admins.
        VoiceDispatchEvent targetVoice = speak(target);
        assertTrue(targetVoice.isCanceled());
        assertEquals(asList("Admin 100 false", "Admin2 100 false"), heard(targetVoice));
    }

    @Test
    void voiceIsLeftAloneWithoutMicOrWithATargetGone()
    {
        EntityPlayerMP admin = player("Admin", ItemRegistry.PRIVATE_MIC), target = player("Target"), bystander = player("Bystander");
        hit(admin, 0, target);
        // With Target gone from the world's player list, the admin's voice is not rerouted, and a
        // player with no mic is never rerouted.
        world.field_73010_i.remove(target);

        for (EntityPlayerMP speaker : asList(admin, bystander))
        {
            VoiceDispatchEvent event = speak(speaker);
            assertFalse(event.isCanceled());
            assertTrue(event.dispatches.isEmpty());
        }
    }

    @Test
    void anAdminLeavingOrDyingReleasesTheTargets()
    {
        // Runs once with logging out and once with death (PlayerDropsEvent); both release every
        // target, but only death tells the admin.
        for (boolean dies : new boolean[] {false, true})
        {
            EntityPlayerMP admin = player("Admin", ItemRegistry.PERSONAL_MIC, ItemRegistry.PRIVATE_MIC), deafened = player("Deafened"), listener = player("Listener");
            hit(admin, 0, deafened);
            hit(admin, 1, listener);

            MinecraftForge.EVENT_BUS.post(dies ? new PlayerDropsEvent(admin) : new PlayerEvent.PlayerLoggedOutEvent(admin));

            assertFalse(deaf(deafened));
            assertEquals("The admin stopped speaking to you.", chat(deafened).get(1));
            assertEquals("The admin stopped speaking to you.", chat(listener).get(1));
            assertFalse(MicTargetsManager.isAdmin(admin));
            assertNull(MicNBTManager.getTargetedPlayerUUID(mic(admin, 0)));
            assertNull(MicNBTManager.getTargetedPlayerUUID(mic(admin, 1)));
            assertEquals(dies, chat(admin).contains("You died; your mics lost their targets."));
        }
    }

    @Test
    void aTargetLeavingOrDyingIsClearedFromTheAdminsMics()
    {
        for (boolean dies : new boolean[] {false, true})
        {
            EntityPlayerMP admin = player("Admin", ItemRegistry.PERSONAL_MIC, ItemRegistry.PRIVATE_MIC), admin2 = player("Admin2", ItemRegistry.PRIVATE_MIC),
                    target = player("Target"), other = new EntityPlayerMP(new World(false), "Other");
            hit(admin, 0, target);
            hit(admin, 1, other);
            hit(admin2, 0, target);

            // Both admins are told why, their mics aimed at Target are cleared and Admin keeps
            // Other; Target itself is told only on death.
            MinecraftForge.EVENT_BUS.post(dies ? new PlayerDropsEvent(target) : new PlayerEvent.PlayerLoggedOutEvent(target));

            String told = dies ? "Target died; your mic lost its target." : "Target logged out; your mic lost its target.";
            assertEquals(told, chat(admin).get(chat(admin).size() - 1));
            assertEquals(told, chat(admin2).get(chat(admin2).size() - 1));
            assertNull(MicNBTManager.getTargetedPlayerUUID(mic(admin, 0)));
            assertNull(MicNBTManager.getTargetedPlayerUUID(mic(admin2, 0)));
            assertEquals(other.func_110124_au(), MicNBTManager.getTargetedPlayerUUID(mic(admin, 1)));
            assertFalse(MicTargetsManager.isTargeted(target));
            assertEquals(asList(other.func_110124_au()), MicTargetsManager.getTargetsOf(admin));
            assertEquals(dies, chat(target).contains("The admin stopped speaking to you."));

            // No admin of Other is in Other's world.
            MinecraftForge.EVENT_BUS.post(dies ? new PlayerDropsEvent(other) : new PlayerEvent.PlayerLoggedOutEvent(other));
            // Even so, Other is removed from the manager.
            assertFalse(MicTargetsManager.isTargeted(other));
        }
    }

    @Test
    void aMicWhoseTargetLeftTheWorldIsStillClearedRetargetedAndDropped()
    {
        for (Item type : asList(ItemRegistry.PERSONAL_MIC, ItemRegistry.PRIVATE_MIC))
        {
            // Three mics of one type all target Gone, which then leaves the world's player list;
            // clearing, retargeting and dropping must each still work without Gone in the world.
            EntityPlayerMP admin = player("Admin", type, type, type), gone = player("Gone"), next = player("Next");
            for (int slot = 0; slot < 3; slot++)
                hit(admin, slot, gone);
            world.field_73010_i.remove(gone);

            hit(admin, 0, new EntityLivingBase(world));
            hit(admin, 1, next);
            assertTrue(type.onDroppedByPlayer(mic(admin, 2), admin));

            assertNull(MicNBTManager.getTargetedPlayerUUID(mic(admin, 0)));
            assertEquals(next.func_110124_au(), MicNBTManager.getTargetedPlayerUUID(mic(admin, 1)));
            assertNull(MicNBTManager.getTargetedPlayerUUID(mic(admin, 2)));
        }
    }

    @Test
    void loginClearsTheStoredTargets()
    {
        EntityPlayerMP admin = player("Admin", ItemRegistry.PRIVATE_MIC, ItemRegistry.PERSONAL_MIC);
        // Both mics carry a target in their NBT before the admin logs in; logging in clears it
        // from each kind.
        for (int slot = 0; slot < 2; slot++)
            MicNBTManager.setTargetedPlayer(mic(admin, slot), player("Offline").func_110124_au());

        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(admin));

        assertNull(MicNBTManager.getTargetedPlayerUUID(mic(admin, 0)));
        assertNull(MicNBTManager.getTargetedPlayerUUID(mic(admin, 1)));
    }

    @Test
    void aTargetMicLeavingTheHandsIsReported()
    {
        EntityPlayerMP admin = player("Admin", ItemRegistry.GENERAL_MIC);
        ItemStack mic = new ItemStack(ItemRegistry.PRIVATE_MIC);
        String removed = "THE MIC HAD BEEN REMOVED FROM INVENTORY! (NOT DROPPED)";

        // The output starts with the old and new stacks, private mic first; a private mic that was
        // not handed to func_70437_a and is not still in the inventory is reported as removed.
        String gone = post(new LivingEquipmentChangeEvent(admin, mic, mic(admin, 0)));
        assertTrue(gone.startsWith("1xitem.superrtuturadmin.private_mic/1xitem.superrtuturadmin.general_mic"));
        assertTrue(gone.contains(removed));

        // Once func_70437_a has been given this mic, its leaving is not reported.
        admin.field_71071_by.func_70437_a(mic);
        assertFalse(post(new LivingEquipmentChangeEvent(admin, mic, ItemStack.EMPTY)).contains(removed));
        admin.field_71071_by.func_70437_a(ItemStack.EMPTY);
        // Another private mic still in slot 5 is enough to stop the report.
        admin.field_71071_by.field_70462_a.set(5, new ItemStack(ItemRegistry.PRIVATE_MIC));
        assertFalse(post(new LivingEquipmentChangeEvent(admin, mic, ItemStack.EMPTY)).contains(removed));
        // A general mic leaving prints nothing at all.
        assertEquals("", post(new LivingEquipmentChangeEvent(admin, mic(admin, 0), ItemStack.EMPTY)));
    }
}
