/*
 * Client-side proxy for the service that manages EntityMeta records and their field access links,
 * sent as SOAP operations through a shared ServicesConnection. Every typed method sends its
 * arguments as an Object array under an operation QName in the entitymeta xsd namespace and
 * returns slot 0 of the reply, or null when the reply is null or empty. Array results such as
 * field access rights and script info arrive as a single array object in that slot. For
 * UniversalListProxy, count, list, lookup and save map to getCount, getEntityMetaList, locate and
 * saveEntityMeta. Row index, erase and delete throw UniversalProxyException.
 */
package ru.branerix.client.soap.proxy.core;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.EntityFieldAccessRight;
import ru.branerix.ws.objects.core.EntityMetaSearchCriteria;
import ru.branerix.ws.objects.core.ScriptInfo;
import ru.branerix.ws.objects.core.entities.EntityField2RightsOwnerLink;
import ru.branerix.ws.objects.core.entities.EntityMeta;
import ru.branerix.ws.objects.core.entities.RightsOwner;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Клиентский прокси веб-сервиса EntityMetaWS для работы с метаданными сущностей.
 */
public class EntityMetaWSProxy implements UniversalListProxy {

	/**
	 * The service name sits under the security namespace, while each operation below is qualified
	 * with the deeper entitymeta xsd namespace.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/core/security/", "EntityMetaWS");

	protected ServicesConnection con;

	public EntityMetaWSProxy(ServicesConnection con) {
		this.con = con;
	}

	// конкретный тип списка для десериализации ответа getEntityMetaList
	public static final class SearchResultListEntityMeta extends SearchResultList<EntityMeta> {
	}

	/**
	 * Returns the number of rows the criteria select; a null or empty reply gives null instead of
	 * zero.
	 */
	public Integer getCount(InvocationContext context, EntityMetaSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/security/entitymeta/xsd/",
				"getCount"), new Object[] { context, criteria }, Integer.class);
		if (result == null || result.length == 0) {
			return null;
		} else {
			return (Integer) result[0];
		}
	}

	/**
	 * Fetches one EntityMeta by id; the universal lookup delegates here.
	 */
	public EntityMeta locate(InvocationContext context, Long id) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/security/entitymeta/xsd/",
				"locate"), new Object[] { context, id }, EntityMeta.class);
		if (result == null || result.length == 0) {
			return null;
		} else {
			return (EntityMeta) result[0];
		}
	}

	/**
	 * The link is identified by the pair of ids, field first and rights owner second, and no reply
	 * body is read.
	 */
	public void deleteFieldMeta2RightsOwnerLink(InvocationContext context, Long entityFieldId, Long rightsOwnerId) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/security/entitymeta/xsd/",
				"deleteFieldMeta2RightsOwnerLink"), new Object[] { context, entityFieldId, rightsOwnerId }, null);
	}

	/**
	 * The nested list subclass is passed so that the connection can deserialize the reply with
	 * EntityMeta as the element type.
	 */
	public SearchResultListEntityMeta getEntityMetaList(InvocationContext context, EntityMetaSearchCriteria searchCriteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/security/entitymeta/xsd/",
				"getEntityMetaList"), new Object[] { context, searchCriteria }, EntityMetaWSProxy.SearchResultListEntityMeta.class);
		if (result == null || result.length == 0) {
			return null;
		} else {
			return (SearchResultListEntityMeta) result[0];
		}
	}

	/**
	 * Returns the server's copy of the link, taken from slot 0, or null when the reply is empty.
	 */
	public EntityField2RightsOwnerLink saveFieldMeta2RightsOwnerLink(InvocationContext context, EntityField2RightsOwnerLink obj) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/security/entitymeta/xsd/",
				"saveFieldMeta2RightsOwnerLink"), new Object[] { context, obj }, EntityField2RightsOwnerLink.class);
		if (result == null || result.length == 0) {
			return null;
		} else {
			return (EntityField2RightsOwnerLink) result[0];
		}
	}

	/**
	 * The array class is given as the return type, so slot 0 holds the whole array rather than a
	 * single element.
	 */
	public EntityFieldAccessRight[] getEntityFieldAccessRights(InvocationContext context, String strRightsOwnerClassCode,
			RightsOwner rightsOwner) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/security/entitymeta/xsd/",
				"getEntityFieldAccessRights"), new Object[] { context, strRightsOwnerClassCode, rightsOwner },
				EntityFieldAccessRight[].class);
		if (result == null || result.length == 0) {
			return null;
		} else {
			return (EntityFieldAccessRight[]) result[0];
		}
	}

	/**
	 * Sends the source id before the destination id; the server returns an EntityMeta array,
	 * unwrapped from slot 0 like the other array results.
	 */
	public EntityMeta[] copyAccessRights(InvocationContext context, Long idSource, Long idDestination) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/security/entitymeta/xsd/",
				"copyAccessRights"), new Object[] { context, idSource, idDestination }, EntityMeta[].class);
		if (result == null || result.length == 0) {
			return null;
		} else {
			return (EntityMeta[]) result[0];
		}
	}

	/**
	 * Only the context is sent; a null or empty reply yields null, not an empty array.
	 */
	public ScriptInfo[] getScriptInfo(InvocationContext context) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/security/entitymeta/xsd/",
				"getScriptInfo"), new Object[] { context}, ScriptInfo[].class);
		if (result == null || result.length == 0) {
			return null;
		} else {
			return (ScriptInfo[]) result[0];
		}
	}

	/**
	 * Used by _universalSave; the returned object is the server's saved copy.
	 */
	public EntityMeta saveEntityMeta(InvocationContext context, EntityMeta entityMeta) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/security/entitymeta/xsd/",
				"saveEntityMeta"), new Object[] { context, entityMeta}, EntityMeta.class);
		if (result == null || result.length == 0) {
			return null;
		} else {
			return (EntityMeta) result[0];
		}
	}

	private EntityMetaSearchCriteria searchCriteria;

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Each call creates a new EntityMetaSearchCriteria, so callers never share one; the field
		// keeps only the latest.
		this.searchCriteria = new EntityMetaSearchCriteria();
		return this.searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		return ((EntityMeta) object).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria searchCriteria) {
		// The casts require the ws.objects InvocationContext and an EntityMetaSearchCriteria,
		// otherwise ClassCastException is thrown before any request.
		return this.getCount((InvocationContext) context, (EntityMetaSearchCriteria) searchCriteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria searchCriteria, Long id) {
		// No server call is made; the exception names the annotation and interface that lack this
		// operation.
		throw new UniversalProxyException(
				"Not @ru.branerix.ws.proxy.annotation.GetRowIndexMethod() in ru.branerix.ws.business.core.security.EntityMetaWSI");
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria searchCriteria) {
		// List loading goes to getEntityMetaList, because this service has no operation named
		// getList.
		return this.getEntityMetaList((InvocationContext) context, (EntityMetaSearchCriteria) searchCriteria);
	}

	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Lookup by id uses the server's locate operation, not a one-row list query.
		return this.locate((InvocationContext) context, id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		throw new UniversalProxyException(
				"Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.core.security.EntityMetaWSI");
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
		// The entity must be an EntityMeta, or the cast fails before anything is sent.
		return this.saveEntityMeta((InvocationContext) context, (EntityMeta) entity);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Delete, like erase and row index, throws UniversalProxyException on every call.
		throw new UniversalProxyException(
				"Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.core.security.EntityMetaWSI");
	}
}
