package com.mm115926.vanguard.item;

import java.util.Locale;

import net.minecraft.world.item.Item;

public class ModuleItem extends Item {
    /** Ordinals are bits of the mecha's synced module mask: append only. */
    public enum Kind {
        SPEED, ARMOR, JETPACK, NIGHT_VISION, CAPACITY, THRUSTER;

        public String id() { return name().toLowerCase(Locale.ROOT); }

        /** Null for an unknown id, so old saves with a dropped kind still load. */
        public static Kind byId(String id) {
            for (Kind kind : values()) if (kind.id().equals(id)) return kind;
            return null;
        }
    }

    private final Kind kind;

    public ModuleItem(Kind kind, Properties properties) {
        super(properties);
        this.kind = kind;
    }

    public Kind kind() { return kind; }
}
