/*
 * Gson deserializer that rebuilds a DataPack from a message already read as a WSMessage, turning
 * the dataJson array into a List of the class named in className.
 */
package ru.branerix.websocket.client;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import ru.branerix.websocket.transport.DataPack;
import ru.branerix.websocket.transport.WSMessage;

class DataPackDeserializer implements JsonDeserializer<DataPack> {
	WSMessage msg;

	protected DataPackDeserializer(WSMessage msg) {
		this.msg = msg;
	}

	@Override
	public DataPack deserialize(JsonElement jElement, Type type, JsonDeserializationContext ctx) throws JsonParseException {
		JsonObject jObj = jElement.getAsJsonObject();
		String clsName = jObj.get("className").getAsString();
		// Header fields come from the captured msg; only className, dataJson and msgId are read
		// from the JSON here.
		DataPack pack = new DataPack(msg);
		pack.setClassName(clsName);

		// Builds the type List<className> at runtime. If that class cannot be loaded, each element
		// is decoded as a HashMap instead.
		Type t = clsName != null ? new ParameterizedType() {
			@Override
			public Type getRawType() {
				return List.class;
			}

			@Override
			public Type getOwnerType() {
				return null;
			}

			@Override
			public Type[] getActualTypeArguments() {
				try {
					return new Type[] { Class.forName(clsName) };
				} 
				catch (Exception e) {
					return new Type[] { HashMap.class };
				}
			}
		} : List.class;

		pack.setDataJson((Collection) ctx.deserialize(jObj.get("dataJson"), t));
		// msgId must be present: JsonObject.get returns null for a missing member, and getAsInt
		// then throws.
		pack.setMsgId(jObj.get("msgId").getAsInt());
		return pack;
	}
}
