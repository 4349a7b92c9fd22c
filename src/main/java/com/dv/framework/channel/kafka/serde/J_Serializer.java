/*
 * Turns any value into JSON bytes with a Jackson ObjectMapper for Kafka, ignoring the topic name,
 * and rethrows Jackson failures as Kafka's SerializationException.
 */
package com.dv.framework.channel.kafka.serde;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.apache.kafka.common.errors.SerializationException;
import org.apache.kafka.common.serialization.Serializer;

public class J_Serializer<T> implements Serializer<T> {

    private final ObjectMapper mMapper = new ObjectMapper();

    @Override
    public byte[] serialize(String aTopic, T aData) {
        try {
            return mMapper.writeValueAsBytes(aData);
        } catch (JsonProcessingException e) {
            // Callers only see Kafka's exception type, with the Jackson error kept as its cause.
            throw new SerializationException(e);
        }
    }
}
