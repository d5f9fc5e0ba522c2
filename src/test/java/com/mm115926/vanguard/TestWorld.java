package com.mm115926.vanguard;

import com.mm115926.vanguard.entity.*;
import com.mm115926.vanguard.registry.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.*;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import standin.Host;

/** A fresh stand-in level with one logged-in player; the mod is loaded once per run. */
public final class TestWorld {
    public final ServerLevel level = Host.newLevel();
    public final LocalPlayer player = Host.login(level, "pilot");

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) Host.tick(level);
    }

    public static void suit(Player player) {
        for (var item : java.util.List.of(ModItems.PILOT_HELMET, ModItems.PILOT_CHESTPLATE, ModItems.PILOT_LEGGINGS, ModItems.PILOT_BOOTS))
            player.m_150109_().m_36054_(new ItemStack(item.get()));
    }

    /** A mecha of that variant standing on the ground at (4.5, 64, 0.5), charged with the given energy. */
    public MechaEntity mecha(MechaVariant variant, int energy) {
        MechaEntity mecha = ModEntities.MECHA.get().m_20615_(level);
        mecha.m_6034_(4.5, 64, 0.5);
        level.m_7967_(mecha);
        mecha.installVariant(variant, 0);
        mecha.receiveEnergy(energy, false);
        return mecha;
    }

    /** Sets the block at pos; its block entity, if it has one. */
    public BlockEntity place(BlockPos pos, Block block) {
        level.m_46597_(pos, block.m_49966_());
        return level.m_7702_(pos);
    }

    /** Places the block and the player uses it with the main hand; the screen open afterwards. */
    public Screen use(BlockPos pos, Block block) {
        place(pos, block);
        Vec3 hit = new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5);
        level.m_8055_(pos).m_60664_(level, player, InteractionHand.MAIN_HAND, new BlockHitResult(hit, Direction.UP, pos, false));
        return Minecraft.m_91087_().f_91080_;
    }

    /** The player, suited, boards a fresh mecha of that variant (and becomes its owner). */
    public MechaEntity board(MechaVariant variant, int energy) {
        MechaEntity mecha = mecha(variant, energy);
        suit(player);
        player.m_36157_(mecha, InteractionHand.MAIN_HAND);
        return mecha;
    }

    public static GeoEntityRenderer<MechaEntity> mechaRenderer() {
        return (GeoEntityRenderer<MechaEntity>) Host.renderer(ModEntities.MECHA.get());
    }

    /** The animation the mecha's controller of that name plays. */
    public static String animation(MechaEntity m, String controller) {
        var c = m.getAnimatableInstanceCache().getManagerForId(m.m_19879_()).getAnimationControllers().get(controller);
        return c.getCurrentRawAnimation().getAnimationStages().get(0).animationName();
    }

    /** The last message the player was shown, resolved in en_us. */
    public static String last(Player player) {
        return player.messages.isEmpty() ? "" : player.messages.get(player.messages.size() - 1).getString();
    }
}
