/*
 * Completion listener for one topic's unsubscribe task that only logs the topic, whatever the task
 * outcome; the engine passed to the constructor is not kept.
 */
package app.ads.glue;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class TopicUnsubscribeCallback implements OnCompleteListener<Void> {

    private final String topic;
    public TopicUnsubscribeCallback(EngineState engine,String topic) {
        this.topic = topic;
    }

    @Override
    public void onComplete(Task<Void> task) {
        System.out.println("EngineHandler.createTopics unsubscribeTopic "+topic);
    }
}
