package quadabex;

/**
 * Big Viking Game
 */
public class QuadaBex {

    /**
     * Creates the main screen and launches the whole game
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        // Constructing MainScreen starts the game; no reference to it is kept.
        new MainScreen();
    }
}
