/*
 * Builds a mecha from a four-slot inventory in which slot 0 holds a chassis and slots 1 to 3 hold
 * legs, arms and cockpit. Parts both limits what each slot accepts and decides whether the set is
 * complete. assemble needs a complete set and BayPattern's approval of the surrounding structure.
 * It then spawns the mecha above the core at the lowest part tier and empties every slot.
 */
package com.mm115926.vanguard.block;

import com.mm115926.vanguard.entity.MechaEntity;
import com.mm115926.vanguard.entity.MechaVariant;
import com.mm115926.vanguard.item.PartItem;
import com.mm115926.vanguard.menu.AssemblyBayMenu;
import com.mm115926.vanguard.multiblock.BayPattern;
import com.mm115926.vanguard.registry.ModBlockEntities;
import com.mm115926.vanguard.registry.ModEntities;
import com.mm115926.vanguard.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class BayCoreBlockEntity extends MachineBlockEntity {
    public BayCoreBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.BAY_CORE.get(), pos, state, AssemblyBayMenu::new, new Parts(), null, 0);
    }

    public void assemble(Player player) {
        MechaVariant variant = ((Parts) items).variant();
        // An incomplete or mismatched set does nothing and sends no message; only a failed
        // structure check is reported to the player.
        if (variant == null) return;
        if (!BayPattern.matches(f_58857_, f_58858_)) {
            player.m_5661_(Component.m_237115_("message.mechavanguard.bay_incomplete"), true);
            return;
        }
        MechaEntity mecha = ModEntities.MECHA.get().m_20615_(f_58857_);
        // A mecha is only as good as its weakest part.
        int tier = Integer.MAX_VALUE;
        // Example: legs at tier 2, arms at 1 and cockpit at 3 give tier 1. A part with no stored
        // tier counts as 0.
        for (int i = 1; i < 4; i++) tier = Math.min(tier, PartItem.getTier(items.getStackInSlot(i)));
        // The spawn point is the centre of the block above the core.
        mecha.m_6034_(f_58858_.m_123341_() + 0.5, f_58858_.m_123342_() + 1, f_58858_.m_123343_() + 0.5);
        mecha.installVariant(variant, tier);
        f_58857_.m_7967_(mecha);
        // Slot 0 is cleared as well, so the chassis is consumed along with the parts, and this
        // happens only after the mecha has been added to the world.
        for (int i = 0; i < 4; i++) items.setStackInSlot(i, ItemStack.f_41583_);
    }

    public static class Parts extends Items {
        /**
         * Slots 1 to 3 accept either the light or the titan version of their part, so a part of
         * the wrong class for the chassis can be inserted; only variant rejects that combination.
         */
        public Parts() {
            super(4, (slot, stack) -> slot == 0 ? MechaVariant.forChassis(stack.m_41720_()) != null
                    : stack.m_150930_(part(false, slot)) || stack.m_150930_(part(true, slot)));
        }

        @Override
        public Items blank() { return new Parts(); }

        public boolean hasAllParts() { return variant() != null; }

        /** Null unless legs, arms and cockpit fit the chassis's class. */
        MechaVariant variant() {
            MechaVariant variant = MechaVariant.forChassis(getStackInSlot(0).m_41720_());
            // The loop stops once variant becomes null, so an unknown chassis never reaches the
            // part checks.
            for (int i = 1; variant != null && i < 4; i++)
                if (!getStackInSlot(i).m_150930_(part(variant.titan(), i))) return null;
            return variant;
        }

        /**
         * Slot 1 maps to legs and slot 2 to arms; every other number falls to the default branch
         * and gives the cockpit.
         */
        private static Item part(boolean titan, int slot) {
            return (switch (slot) {
                case 1 -> titan ? ModItems.TITAN_LEGS : ModItems.MECHA_LEGS;
                case 2 -> titan ? ModItems.TITAN_ARMS : ModItems.MECHA_ARMS;
                default -> titan ? ModItems.TITAN_COCKPIT : ModItems.MECHA_COCKPIT;
            }).get();
        }
    }
}
