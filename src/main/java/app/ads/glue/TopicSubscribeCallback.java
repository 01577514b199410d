/*
 * Each instance watches one topic's subscription task and adds that topic to the engine's shared
 * subscribed collection on success. The instances for all topics together decide which one
 * completes last.
 */
package app.ads.glue;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Records each subscribed topic and saves the subscription state once all topics are subscribed.
 */
public class TopicSubscribeCallback implements OnCompleteListener<Void> {

    private final EngineState engine;
    private final String topic;
    public TopicSubscribeCallback(EngineState engine,String topic) {
        this.engine = engine;
        this.topic = topic;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            engine.subscribedTopics.add(topic);
            // Completion is detected by equal sizes: with topics "a" and "b", the second
            // successful callback brings both sizes to 2 and triggers registration. A failed topic
            // is never added, so while any topic fails this step does not run.
            if (engine.topics.size() == engine.subscribedTopics.size()) {
                System.out.println("task successfull for all topics");
                engine.registerTopics(engine.subscribedTopics);
                engine.prefs.editor.putBoolean("allsubscribeTopic", true);
                engine.prefs.editor.commit();
                engine.prefs.editor.putString("key_topic_app_ver", engine.appVersion);
                engine.prefs.editor.commit();
            }
            System.out.println("Subscribed to "+topic+" topic");
        } else {
            System.out.println("Failed to subscribe to "+topic+" topic");
        }
    }
}
