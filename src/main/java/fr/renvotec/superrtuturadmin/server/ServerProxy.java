package fr.renvotec.superrtuturadmin.server;

import fr.nathanael2611.modularvoicechat.api.VoiceDispatchEvent;
import fr.nathanael2611.modularvoicechat.api.VoiceProperties;
import fr.renvotec.superrtuturadmin.common.CommonProxy;
import fr.renvotec.superrtuturadmin.common.items.PersonalMicItem;
import fr.renvotec.superrtuturadmin.common.items.TargetMicItem;
import fr.renvotec.superrtuturadmin.common.micro.MicTargetUtils;
import fr.renvotec.superrtuturadmin.common.registry.ItemRegistry;

import java.util.List;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class ServerProxy extends CommonProxy
{
    @Override
    public void preInit(FMLPreInitializationEvent event)
    {
        super.preInit(event);
        // This proxy receives VoiceDispatchEvent; the listener receives the player events.
        MinecraftForge.EVENT_BUS.register(this);
        MinecraftForge.EVENT_BUS.register(new ServerEventListener());
    }

    @Override
    public void init(FMLInitializationEvent event)
    {
        super.init(event);
    }

    @SubscribeEvent
    public void dispatchVoice(VoiceDispatchEvent event)
    {

        EntityPlayer player = event.getSpeaker();

        ItemStack stack = player.func_184614_ca();
        final Item heldItem = stack.func_77973_b();

        // We first dispatch the voice of a targeted player to the admins targeting him,
        // whatever item he is holding.
        if(MicTargetsManager.isTargeted(player))
        {
            event.setCanceled(true); // Cancel the default dispatching, we send this only to admins

            // The mic section below still runs afterwards, so a targeted speaker holding a mic is
            // also heard by that mic's listener.
            List<UUID> admins = MicTargetsManager.getAdminsOf(player);
            for (UUID adminUUID : admins)
            {
                EntityPlayer admin = player.field_70170_p.func_152378_a(adminUUID);
                if(admin == null) continue;

                event.dispatchTo((EntityPlayerMP) admin);
            }
        }

        // --============================== Mic Action ==============================--

        if(heldItem == ItemRegistry.GENERAL_MIC)
        {
            // The event is used, we don't want the base event dispatching.
            event.setCanceled(true);
            // Send to all the server except the speaker client
            event.dispatchToAllExceptSpeaker();

        } else if(heldItem instanceof TargetMicItem && MicTargetUtils.hasTargetedPlayer(stack))
        {
            EntityPlayerMP target = (EntityPlayerMP) MicTargetUtils.getTargetedPlayer(stack, player.field_70170_p);
            // With no target in this world, the event keeps whatever cancel state it already had,
            // so a speaker who is not targeted falls back to normal dispatch.
            if(target == null)
            {
                return; // Target not found in this world
            }

            // The event is used, we don't want the base event dispatching.
            event.setCanceled(true);

            // In all case, send to the targeted player
            if(heldItem instanceof PersonalMicItem)
            {
                // The properties are set on the event and also sent with the dispatch to the
                // target.
                VoiceProperties voiceProperties = VoiceProperties.builder()
                        .with("personalMic", true) // Send it to client of the target!
                        .build();

                event.setProperties(voiceProperties);

                event.dispatchTo(target, 100, voiceProperties);
            } else // Private -> No sound except targeted
            {
                event.dispatchTo(target);
            }

            // And send to admins which are targeting specifically the targeted player.
            List<UUID> admins = MicTargetsManager.getAdminsOf(target);
            // Admins watching the target also hear whatever is said to that target.
            for (UUID adminUUID : admins)
            {
                EntityPlayer admin = target.field_70170_p.func_152378_a(adminUUID);
                if(admin == null) continue;

                // Dispatch to the admin who is watching this target
                event.dispatchTo((EntityPlayerMP) admin);
            }
        }
    }

}
