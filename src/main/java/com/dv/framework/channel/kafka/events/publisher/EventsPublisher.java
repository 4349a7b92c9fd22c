/*
 * Publishes values of type T to one topic fixed at construction, keyed by strings, through a
 * single producer that serializes keys as strings and values with J_Serializer. Sending is
 * asynchronous and failures are only logged.
 */
package com.dv.framework.channel.kafka.events.publisher;

import com.dv.framework.channel.kafka.serde.J_Serializer;

import java.util.Properties;

import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.Producer;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.common.serialization.StringSerializer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventsPublisher<T> {

    private final Producer<String, T> mProducer;
    private String mTopic;
    private final Logger log = LoggerFactory.getLogger(this.getClass().getName());

    public EventsPublisher(String aTopic, Properties aProps) throws Exception {
        mTopic=aTopic;
        mProducer = new KafkaProducer<String,T>(aProps, new StringSerializer(), new J_Serializer<T>());
    }

    public void send(String aKey, T aMessage) {
        // Returns without waiting for delivery; a failure never reaches the caller and is only
        // logged by this callback, which runs on the producer's I/O thread.
        mProducer.send(new ProducerRecord<String, T>(mTopic, aKey, aMessage), (recordMetadata, e) -> {
            if (e != null) {
                log.error(e.getMessage());
            } else {
                log.debug(recordMetadata.toString());
            }
        });
    }

    public void close() {
        mProducer.close();
    }
}
