/*
 * Tests a mecha from damage to death and storage: the friendly-fire check, blast and pilot
 * protection, damage reduction and fall damage, salvage drops and removal timing, owner-only
 * wrench dismantling, and NBT save and load. The load tests include a 29-slot legacy inventory and
 * a string module list. Each test starts from the shared field m, a VANGUARD with 1000 energy.
 */
package com.mm115926.vanguard;

import static org.junit.jupiter.api.Assertions.*;

import com.mm115926.vanguard.entity.*;
import com.mm115926.vanguard.item.ModuleItem.Kind;
import com.mm115926.vanguard.item.PartItem;
import com.mm115926.vanguard.registry.*;
import java.util.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraftforge.items.ItemStackHandler;
import org.junit.jupiter.api.Test;

class MechaLifeTest {
    final TestWorld w = new TestWorld();
    final MechaEntity m = w.mecha(MechaVariant.VANGUARD, 1000);
    static final Item IRON = Items.f_42416_;
    static final InteractionHand H = InteractionHand.MAIN_HAND;

    /**
     * Adds a player at the given x, on the same z as the mecha.
     */
    LocalPlayer stranger(double x) {
        LocalPlayer p = new LocalPlayer(w.level, "stranger");
        p.m_6034_(x, 64, 0.5);
        w.level.m_7967_(p);
        return p;
    }

    List<Item> drops() {
        return w.level.entities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).m_32055_().m_41720_()).toList();
    }

    /**
     * The pilot's m_7307_ override returns true only for the given ally.
     */
    LocalPlayer pilotWithAlly(Entity ally) {
        return new LocalPlayer(w.level, "ace") {
            @Override public boolean m_7307_(Entity e) { return e == ally; }
        };
    }

    @Test
    void projectileGuard() {
        MechaEntity titan = w.mecha(MechaVariant.COLOSSUS, 0);
        LocalPlayer gunner = new LocalPlayer(w.level, "gunner"), ally = new LocalPlayer(w.level, "ally"), foe = new LocalPlayer(w.level, "foe");
        LocalPlayer pilot = pilotWithAlly(ally);
        assertTrue(pilot.m_20329_(titan) && gunner.m_20329_(titan));
        // A null shooter is never friendly.
        assertFalse(ProjectileGuard.friendly(null, foe));
        // The pilot, its mecha, the mecha's other rider and the pilot's ally all count as
        // friendly; an unrelated player does not.
        for (Entity e : List.of(pilot, titan, gunner, ally)) assertTrue(ProjectileGuard.friendly(pilot, e));
        assertFalse(ProjectileGuard.friendly(pilot, foe));
    }

    @Test
    void blastAndPilotProtection() {
        LocalPlayer ally = stranger(6.5), foe = stranger(8.5), pilot = pilotWithAlly(ally);
        w.level.m_7967_(pilot);
        TestWorld.suit(pilot);
        pilot.m_36157_(m, H);
        // The missile starts at x 6.5, the ally's spot, and moves down; after one tick only the
        // foe at 8.5 is hurt.
        var missile = new MissileEntity(w.level, m, pilot, MechaWeapon.Kind.MISSILE);
        missile.m_6034_(6.5, 64.5, 2.5);
        missile.m_20334_(0, -1, 0);
        w.level.m_7967_(missile);
        w.tick(1);
        assertTrue(foe.m_21223_() < 20);
        assertEquals(20, pilot.m_21223_());
        assertEquals(20, ally.m_21223_());
        assertEquals(m.m_21233_(), m.m_21223_());
        // The pilot refuses this damage, but the ally takes it, so the protection covers the pilot
        // alone.
        assertFalse(pilot.m_6469_(pilot.m_269291_().m_269318_(), 5));
        assertTrue(ally.m_6469_(ally.m_269291_().m_269318_(), 5));
    }

    @Test
    void damageRulesAndDeath() {
        TestWorld.suit(w.player);
        w.player.m_36157_(m, H);
        // The mecha refuses damage from its own pilot.
        assertFalse(m.m_6469_(w.player.m_269291_().m_269333_(w.player), 10));
        m.inventory().setStackInSlot(12, new ItemStack(ModItems.MODULE_ARMOR.get()));
        var foe = stranger(9);
        // The armor module in slot 12 cuts 10 damage to 7.
        assertTrue(m.m_6469_(foe.m_269291_().m_269333_(foe), 10));
        assertEquals(m.m_21233_() - 7, m.m_21223_(), 1e-4);
        w.player.m_8127_();
        float hp = m.m_21223_();
        m.m_6034_(4.5, 72, 0.5);
        w.tick(20);
        assertEquals(hp, m.m_21223_());
        // Raised to 72, the mecha takes no damage over 20 ticks; raised to 84, it lands and is
        // hurt.
        m.m_6034_(4.5, 84, 0.5);
        w.tick(30);
        assertTrue(m.m_20096_() && m.m_21223_() < hp);
        m.inventory().setStackInSlot(17, new ItemStack(IRON, 5));
        // Lethal damage drops salvage: a damaged part, an alloy plate, the iron from slot 17 and
        // the armor module.
        m.m_6469_(foe.m_269291_().m_269333_(foe), 1000);
        assertTrue(drops().containsAll(List.of(ModItems.DAMAGED_PART.get(), ModItems.ALLOY_PLATE.get(), IRON, ModItems.MODULE_ARMOR.get())));
        int salvage = drops().size();
        // Using a wrench on the dead mecha adds no drops.
        w.player.m_21008_(H, new ItemStack(ModItems.WRENCH.get()));
        w.player.m_36157_(m, H);
        assertEquals(salvage, drops().size());
        // The body stays for 63 more ticks and is removed on the next one.
        w.tick(63);
        assertFalse(m.m_213877_());
        w.tick(1);
        assertTrue(m.m_213877_());
    }

    @Test
    void wrenchDismantlesForOwnerOnly() {
        // Tier 2 is installed, so every dismantled part must come back at tier 2.
        m.installVariant(MechaVariant.VANGUARD, 2);
        m.setOwnerId(w.player.m_20148_());
        m.inventory().setStackInSlot(17, new ItemStack(IRON, 5));
        var foe = stranger(6);
        for (var p : List.of(foe, w.player)) p.m_21008_(H, new ItemStack(ModItems.WRENCH.get()));
        foe.m_36157_(m, H);
        assertEquals("This mecha is not yours", TestWorld.last(foe));
        assertTrue(drops().isEmpty() && !m.m_213877_());
        w.player.m_36157_(m, H);
        assertTrue(m.m_213877_());
        // The four parts drop in this order, followed by the iron from slot 17.
        assertEquals(List.of(ModItems.MECHA_CHASSIS.get(), ModItems.MECHA_LEGS.get(), ModItems.MECHA_ARMS.get(), ModItems.MECHA_COCKPIT.get(), IRON), drops());
        for (Entity e : w.level.entities()) if (e instanceof ItemEntity i && i.m_32055_().m_41720_() instanceof PartItem) assertEquals(2, PartItem.getTier(i.m_32055_()));
    }

    MechaEntity reload(CompoundTag tag) {
        // A fresh mecha of the registered type reads the tag, as a world load would.
        var copy = ModEntities.MECHA.get().m_20615_(w.level);
        copy.m_20258_(tag);
        return copy;
    }

    @Test
    void saveAndLoadRoundTripAndLegacyHold() {
        m.installVariant(MechaVariant.LONGBOW, 2);
        m.inventory().setStackInSlot(12, new ItemStack(ModItems.MODULE_CAPACITY.get()));
        m.receiveEnergy(500_000, false);
        m.setColor(0x123456);
        m.setOwnerId(w.player.m_20148_());
        m.toggleSetting(MechaEntity.Setting.HOLD_LOCKED);
        m.inventory().setStackInSlot(40, new ItemStack(IRON, 7));
        MechaEntity c = reload(m.m_20240_(new CompoundTag()));
        // 501_000 is the starting 1000 plus the 500_000 received, which the capacity module leaves
        // room for.
        assertEquals(List.of(MechaVariant.LONGBOW, 2, 501_000, 0x123456, w.player.m_20148_(), true, 7),
                List.of(c.getVariant(), c.getTier(), c.getEnergy(), c.getColor(), c.getOwnerId().get(), c.isSetting(MechaEntity.Setting.HOLD_LOCKED), c.inventory().getStackInSlot(40).m_41613_()));

        // In the legacy layout, old slots 0, 11 and 28 move to 0, 17 and 34; each stack holds its
        // old index plus one, so a misplaced stack shows up.
        ItemStackHandler old = new ItemStackHandler(29);
        int[][] map = {{0, 0}, {11, 17}, {28, 34}};
        for (int[] s : map) old.setStackInSlot(s[0], new ItemStack(IRON, s[0] + 1));
        old.setStackInSlot(6, new ItemStack(ModItems.MODULE_SPEED.get()));
        ListTag modules = new ListTag();
        modules.addAll(List.of(StringTag.m_129297_("bogus"), StringTag.m_129297_("armor")));
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("Inventory", old.serializeNBT());
        tag.m_128365_("Modules", modules);
        c = reload(tag);
        for (int[] s : map) assertEquals(s[0] + 1, c.inventory().getStackInSlot(s[1]).m_41613_());
        assertTrue(c.inventory().getStackInSlot(13).m_150930_(ModItems.MODULE_ARMOR.get()));
        // The unknown "bogus" entry is dropped, "armor" goes into slot 13, and the old slot-6
        // speed module stays installed.
        assertEquals(EnumSet.of(Kind.SPEED, Kind.ARMOR), c.installedModules());
    }
}
