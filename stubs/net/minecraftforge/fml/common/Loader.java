// Stand-in for Forge's mod loader, doing the host's part for one side: it finds the @Mod class and
// the @Mod.EventBusSubscriber classes among the compiled classes, loads the mod's en_us.lang, sets
// the @SidedProxy field, registers the subscribers of that side, then fires preInit, creates the
// client's font renderer as the game does at that point, then fires the item registry event, the
// model event (client only) and init. As a program, given "server" or "client", it loads the mod
// and prints the proxy, the items and, on the client, the models.
package net.minecraftforge.fml.common;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.ForgeRegistry;

public class Loader
{
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>();

    public static void main(String[] args) throws Exception
    {
        Side side = Side.valueOf(args[0].toUpperCase(Locale.ROOT));
        System.out.println(side + ": " + load(side).getClass().getName() + " runs");
        for (Item item : ITEMS.entries.values())
            System.out.println("item " + item.getRegistryName() + " \"" + I18n.func_135052_a(item.func_77658_a() + ".name")
                    + "\", stack size " + item.func_77639_j() + ", tab " + item.func_77640_w().func_78013_b());
        ModelLoader.bindings.forEach((item, model) -> System.out.println("model " + item + " -> " + model));
    }

    /** Loads the mod for the side and returns its proxy. */
    public static Object load(Side side) throws Exception
    {
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        List<Class<?>> classes = compiledClasses(classLoader);
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst()
                .orElseThrow(() -> new IllegalStateException("no @Mod class"));
        String lang = "assets/" + modClass.getAnnotation(Mod.class).modid() + "/lang/en_us.lang";
        try (Reader reader = new InputStreamReader(classLoader.getResourceAsStream(lang), StandardCharsets.UTF_8))
        {
            I18n.load(reader);
        }

        Object mod = modClass.getConstructor().newInstance();
        Object proxy = null;
        for (Field field : modClass.getFields())
        {
            SidedProxy sided = field.getAnnotation(SidedProxy.class);
            if (sided == null)
                continue;
            proxy = Class.forName(side == Side.CLIENT ? sided.clientSide() : sided.serverSide(), true, classLoader)
                    .getConstructor().newInstance();
            field.set(mod, proxy);
        }
        for (Class<?> type : classes)
        {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(side))
                MinecraftForge.EVENT_BUS.register(type);
        }

        fire(mod, new FMLPreInitializationEvent());
        if (side == Side.CLIENT)
            Minecraft.func_71410_x().field_71466_p = new FontRenderer();
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(ITEMS));
        if (side == Side.CLIENT)
            MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
        fire(mod, new FMLInitializationEvent());
        return proxy;
    }

    private static void fire(Object mod, Object stage) throws Exception
    {
        for (Method method : mod.getClass().getMethods())
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(stage))
                method.invoke(mod, stage);
    }

    /** Every class in the class path's folders, loaded without being initialised. */
    private static List<Class<?>> compiledClasses(ClassLoader classLoader) throws Exception
    {
        List<Class<?>> classes = new ArrayList<>();
        for (URL root : Collections.list(classLoader.getResources("")))
        {
            if (!root.getProtocol().equals("file"))
                continue;
            Path folder = Paths.get(root.toURI());
            List<Path> files;
            try (Stream<Path> walk = Files.walk(folder))
            {
                files = walk.filter(path -> path.toString().endsWith(".class")).collect(Collectors.toList());
            }
            for (Path file : files)
            {
                String name = folder.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, classLoader));
            }
        }
        return classes;
    }
}
