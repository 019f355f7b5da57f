/*
 * Creates the three mic items once and registers them, plus their inventory models on the client,
 * through Forge registry events. The same static instances are compared by identity elsewhere,
 * such as the general mic check in voice dispatch.
 */
package fr.renvotec.superrtuturadmin.common.registry;

import fr.renvotec.superrtuturadmin.common.items.MicItem;
import fr.renvotec.superrtuturadmin.common.items.PersonalMicItem;
import fr.renvotec.superrtuturadmin.common.items.PrivateMicItem;
import fr.renvotec.superrtuturadmin.common.micro.MicTypes;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemRegistry
{

    public static final Item GENERAL_MIC = new MicItem(MicTypes.GENERAL);
    public static final Item PRIVATE_MIC = new PrivateMicItem();
    public static final Item PERSONAL_MIC = new PersonalMicItem();

    /**
     * Non-static, so it runs only for an instance of this class registered on the event bus.
     */
    @SubscribeEvent
    public void registerItems(RegistryEvent.Register<Item> event)
    {
        event.getRegistry().registerAll(
                GENERAL_MIC,
                PRIVATE_MIC,
                PERSONAL_MIC
        );
    }

    /**
     * Static, so the annotation registers the class itself, and only on the client.
     */
    @Mod.EventBusSubscriber(value = Side.CLIENT, modid = "superrtuturadmin")
    public static class ModelRegistry
    {
        @SideOnly(Side.CLIENT)
        @SubscribeEvent
        public static void registerItemsModels(final ModelRegistryEvent event)
        {
            registerModels(
                    GENERAL_MIC,
                    PRIVATE_MIC,
                    PERSONAL_MIC
            );
        }

        @SideOnly(Side.CLIENT)
        public static void registerModels(Item... items)
        {
            // Each item gets the model named by its registry name with the inventory variant, for
            // metadata 0 only.
            for (Item item : items)
                ModelLoader.setCustomModelResourceLocation(
                        item, 0, new ModelResourceLocation(item.getRegistryName(), "inventory"));
        }
    }

}
