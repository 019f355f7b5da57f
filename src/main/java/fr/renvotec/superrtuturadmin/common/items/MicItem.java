/*
 * Base item for mics, with each instance tied to one MicTypes value that supplies its registry
 * short name and its tooltip usage key. The constructor registers the item under the
 * superrtuturadmin namespace and passes the same short name, prefixed with the mod id and a dot,
 * to func_77655_b.
 */
package fr.renvotec.superrtuturadmin.common.items;

import fr.renvotec.superrtuturadmin.common.micro.MicTypes;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class MicItem extends Item {

    public final MicTypes type;

    public MicItem(final MicTypes type) {
        super();
        this.type = type;
        this.setRegistryName("superrtuturadmin", type.getRegistryShortName());
        this.func_77655_b("superrtuturadmin." + type.getRegistryShortName());
        this.func_77625_d(1);
        this.func_77637_a(CreativeTabs.field_78026_f);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        tooltip.add(I18n.func_135052_a(this.type.getUnlocalizedUsage()));
    }

    /**
     * True for TargetMicItem and its subclasses, PersonalMicItem and PrivateMicItem among them;
     * any other item, including a plain MicItem, gives false.
     */
    public static boolean isTargetMic(final ItemStack stack) {
        return stack.func_77973_b() instanceof TargetMicItem;
    }
}
