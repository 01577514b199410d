package app.hide.image;

/** Picks the navigation-action constructors that take their arguments; callers pass null. */
public final class ArgsConstructorMarker {
    private ArgsConstructorMarker() {
    }
}
