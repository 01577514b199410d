package engine.app.server.v2;

/**
 * Gson model of the config's "exitprompt" object; the app reads none of its keys.
 */
public class ExitPromptButtomResponce {
}
