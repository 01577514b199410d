/*
 * Completion listener for a topic creation task: whether or not the task succeeded, it logs the
 * topic and asks the engine to register its whole current topic list.
 */
package app.ads.glue;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class TopicCreateCallback implements OnCompleteListener<Void> {

    private final EngineState engine;
    private final String topic;

    public TopicCreateCallback(EngineState engine, String topic) {
        this.engine = engine;
        this.topic = topic;
    }

    @Override
    public void onComplete(Task<Void> task) {
        System.out.println("EngineHandler.createTopics subscribeTopic " + topic);
        engine.registerTopics(engine.topics);
    }
}
