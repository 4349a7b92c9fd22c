/*
 * Runs a one-broker embedded Kafka to check that the publisher writes a map as compact JSON under
 * its key. It also checks that a value Jackson cannot serialize makes send throw
 * SerializationException.
 */
package com.dv.framework.channel.kafka.events.publisher;

import static org.junit.Assert.*;

import java.util.Map;
import java.util.Properties;

import org.apache.kafka.clients.consumer.*;
import org.apache.kafka.common.errors.SerializationException;
import org.apache.kafka.common.serialization.StringDeserializer;
import org.junit.Test;
import org.springframework.kafka.test.EmbeddedKafkaKraftBroker;
import org.springframework.kafka.test.utils.KafkaTestUtils;

public class EventsPublisherTest {

    @Test
    public void sendsEventAsJsonUnderKey() throws Exception {
        EmbeddedKafkaKraftBroker broker = new EmbeddedKafkaKraftBroker(1, 1, "events");
        broker.afterPropertiesSet();
        Properties props = new Properties();
        props.put("bootstrap.servers", broker.getBrokersAsString());
        EventsPublisher<Object> publisher = new EventsPublisher<>("events", props);
        publisher.send("k1", Map.of("id", 7));
        // A bare Object has no properties, and Jackson rejects such empty beans by default, so
        // this send is expected to fail.
        assertThrows(SerializationException.class, () -> publisher.send("k2", new Object()));
        KafkaConsumer<String, String> consumer = new KafkaConsumer<>(KafkaTestUtils.consumerProps(broker, "g", false),
                new StringDeserializer(), new StringDeserializer());
        broker.consumeFromAnEmbeddedTopic(consumer, "events");
        // getSingleRecord fails unless exactly one record arrives, which also shows the failed k2
        // send left nothing on the topic.
        ConsumerRecord<String, String> record = KafkaTestUtils.getSingleRecord(consumer, "events");
        assertEquals("k1", record.key());
        assertEquals("{\"id\":7}", record.value());
        broker.destroy();
    }
}
