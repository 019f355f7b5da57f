// Stand-in for Minecraft's client translation: formats a key from the loaded en_us.lang.
package net.minecraft.client.resources;

import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

public class I18n
{
    private static final Properties TRANSLATIONS = new Properties();

    /** Loads "key=value" lines; the loader calls this with the mod's en_us.lang. */
    public static void load(Reader lang) throws IOException
    {
        TRANSLATIONS.load(lang);
    }

    /** format: an unknown key comes back as the key itself. */
    public static String func_135052_a(String key, Object... args)
    {
        String value = TRANSLATIONS.getProperty(key);
        return value == null ? key : String.format(value, args);
    }
}
