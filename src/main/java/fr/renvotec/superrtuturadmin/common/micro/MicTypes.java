package fr.renvotec.superrtuturadmin.common.micro;

/**
 * Different micros and their usages.
 */
public enum MicTypes
{

    /**
     * The general mic. Broadcast message to all the server.
     * Very simple item, no NBT keys etc.
     */
    GENERAL("general"),

    /**
     * The private mic. Broadcast message to one targeted player.
     * Store the targeted player UUID in NBT TAG.
     */
    PRIVATE("private"),

    /**
     * The personal mic. Broadcast message to one targeted player
     * but the target player can't hear outside audio.
     * Store the targeted player UUID in NBT TAG.
     */
    PERSONAL("personal");

    /**
     * One lower-case key builds both the tooltip translation key and the registry name.
     */
    private final String name;

    MicTypes(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public String getUnlocalizedUsage()
    {
        return "superrtuturadmin.tooltip." + this.name;
    }

    /**
     * For example, PRIVATE gives "private_mic" and the tooltip key
     * "superrtuturadmin.tooltip.private"; renaming a constant changes both.
     */
    public String getRegistryShortName()
    {
        return this.getName() + "_mic";
    }
}
