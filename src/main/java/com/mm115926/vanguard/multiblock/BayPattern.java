package com.mm115926.vanguard.multiblock;

import com.mm115926.vanguard.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/** The assembly bay's shape, as the guide draws it: a frame floor, and casing pillars on its north edge. */
public final class BayPattern {
    public static final int FLOOR_RADIUS = 2;
    public static final int PILLAR_HEIGHT = 3;

    private BayPattern() {}

    public static boolean matches(Level level, BlockPos core) {
        for (int dx = -FLOOR_RADIUS; dx <= FLOOR_RADIUS; dx++)
            for (int dz = -FLOOR_RADIUS; dz <= FLOOR_RADIUS; dz++)
                if ((dx != 0 || dz != 0) && !level.m_8055_(core.m_7918_(dx, 0, dz)).m_60713_(ModBlocks.BAY_FRAME.get())) return false;
        for (int rise = 1; rise <= PILLAR_HEIGHT; rise++)
            for (int dx = -1; dx <= 1; dx += 2)
                if (!level.m_8055_(core.m_7918_(dx, rise, -FLOOR_RADIUS)).m_60713_(ModBlocks.BAY_CASING.get())) return false;
        return true;
    }
}
