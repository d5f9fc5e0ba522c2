// Stand-in for Forge 47.
package net.minecraftforge.energy;
public interface IEnergyStorage {
	int receiveEnergy(int maxReceive, boolean simulate);
	int getEnergyStored();
	int getMaxEnergyStored();
	boolean canExtract();
}
