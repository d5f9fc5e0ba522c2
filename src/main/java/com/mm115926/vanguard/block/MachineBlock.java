/*
 * Shared block for every machine. It creates its block entity through the supplied factory,
 * installs a ticker only on the server and opens the block entity's menu on use. The ticker calls
 * serverTick and then marks the block entity changed. The energy kind passes through here so
 * EnergyBlockEntity can read it back from the block state; the other machines leave it null.
 */
package com.mm115926.vanguard.block;

import com.mm115926.vanguard.menu.EnergyMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

public class MachineBlock extends Block implements EntityBlock {
    /**
     * The factory decides which block entity type this block places, so one block class serves
     * every machine.
     */
    private final BlockEntityType.BlockEntitySupplier<?> factory;
    private final EnergyMenu.Kind kind;

    /** kind: which energy device this is, or null for the other machines. */
    public MachineBlock(BlockBehaviour.Properties properties, BlockEntityType.BlockEntitySupplier<?> factory,
                        EnergyMenu.Kind kind) {
        super(properties);
        this.factory = factory;
        this.kind = kind;
    }

    public EnergyMenu.Kind kind() { return kind; }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return factory.m_155267_(pos, state); }

    /**
     * Client levels get no ticker. On the server the ticker casts without checking, so every block
     * entity made by factory must be a MachineBlockEntity.
     */
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Stores and buffers also change through menus and neighbours, so every tick is saved.
        return level.f_46443_ ? null : (tickLevel, pos, tickState, machine) -> {
            ((MachineBlockEntity) machine).serverTick();
            machine.m_6596_();
        };
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand,
                                     BlockHitResult hit) {
        // The position written to the buffer lets the client-side menu find the same block entity.
        if (!level.f_46443_)
            NetworkHooks.openScreen((ServerPlayer) player, (MachineBlockEntity) level.m_7702_(pos), buf -> buf.m_130064_(pos));
        // The same side flag that gates opening the screen also picks the returned result.
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
