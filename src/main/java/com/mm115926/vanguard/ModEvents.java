/*
 * Handles three Forge game events. When a ServerPlayer logs in, a flag in the player's persisted
 * data decides whether the guide book is handed out, so each player gets it once. An attack on a
 * player riding a mecha is cancelled for one damage type. A missile's explosion has entities
 * pruned from its affected list, judged against the missile's shooter.
 */
package com.mm115926.vanguard;

import com.mm115926.vanguard.entity.MechaEntity;
import com.mm115926.vanguard.entity.MissileEntity;
import com.mm115926.vanguard.entity.ProjectileGuard;
import com.mm115926.vanguard.registry.ModItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Gameplay event handling: the first-login manual, pilot protection and missile friendly fire. */
@Mod.EventBusSubscriber(modid = MechaVanguard.MOD_ID)
public final class ModEvents {
	/**
	 * Key of the boolean flag, namespaced with the mod id and kept inside the
	 * Player.PERSISTED_NBT_TAG compound.
	 */
	private static final String GIVEN = MechaVanguard.MOD_ID + ":given_manual";

	private ModEvents() {
	}

	@SubscribeEvent
	public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
		if (!(event.getEntity() instanceof ServerPlayer player)) {
			return;
		}

		CompoundTag persisted = player.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG);
		if (persisted.m_128471_(GIVEN)) {
			return;
		}

		// The flag is written and the compound put back before the book is created, so every later
		// login returns at the check above.
		persisted.m_128379_(GIVEN, true);
		player.getPersistentData().m_128365_(Player.PERSISTED_NBT_TAG, persisted);

		ItemStack manual = new ItemStack(ModItems.GUIDE_BOOK.get());
		// When m_36054_ returns false for the stack, the same stack goes to m_36176_ as the
		// fallback.
		if (!player.m_150109_().m_36054_(manual)) {
			player.m_36176_(manual, false);
		}
	}

	@SubscribeEvent
	public static void onPilotHurt(LivingAttackEvent event) {
		// Cancelled only when all three hold: the target is a Player, its m_20202_() is a
		// MechaEntity, and the source matches DamageTypes.f_268612_; any other attack proceeds.
		if (event.getEntity() instanceof Player player
				&& player.m_20202_() instanceof MechaEntity
				&& event.getSource().m_276093_(DamageTypes.f_268612_)) {
			event.setCanceled(true);
		}
	}

	/** Spares friendly targets, and any mecha carrying the shooter, from a missile's blast. */
	@SubscribeEvent
	public static void onExplosion(ExplosionEvent.Detonate event) {
		// Explosions from any other source are left untouched.
		if (!(event.getExplosion().m_253049_() instanceof MissileEntity missile)) {
			return;
		}

		Entity shooter = missile.m_19749_();
		// With no shooter there is nothing to compare against, so every entity stays in the blast.
		if (shooter == null) {
			return;
		}

		// removeIf edits the event's affected list in place. Each entity is tested first by
		// ProjectileGuard.friendly and then, if it is a mecha, by m_20363_ against the shooter.
		event.getAffectedEntities().removeIf(entity ->
				ProjectileGuard.friendly(shooter, entity)
						|| entity instanceof MechaEntity mecha && mecha.m_20363_(shooter));
	}
}
