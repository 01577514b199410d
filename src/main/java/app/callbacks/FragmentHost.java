package app.callbacks;

/** An activity that hosts the lock screen's recovery screens (ShowFragmentActivity). */
public interface FragmentHost {
}
