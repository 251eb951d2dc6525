/*
 * Implements Hibernate's Session by forwarding each method to the session given to the
 * constructor, passing arguments and results through unchanged and adding no behaviour of its own.
 * The only state is that session, so flushing, transactions, caching and closing all act on it
 * directly. Objects the methods hand back, such as criteria, queries, transactions or the child
 * session from getSession, belong to the wrapped session, so calls made on them go straight to it
 * rather than through this wrapper.
 */
package ru.branerix.db.common;

import java.io.Serializable;
import java.sql.Connection;

import org.hibernate.CacheMode;
import org.hibernate.Criteria;
import org.hibernate.EntityMode;
import org.hibernate.Filter;
import org.hibernate.FlushMode;
import org.hibernate.LobHelper;
import org.hibernate.LockMode;
import org.hibernate.LockOptions;
import org.hibernate.Query;
import org.hibernate.ReplicationMode;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.TypeHelper;
import org.hibernate.jdbc.Work;
import org.hibernate.stat.SessionStatistics;

import ru.branerix.db.core.SessionInterceptor;

/**
 * Сессия, открытая HibernateUtils вместе с ее перехватчиком: все вызовы передаются
 * исходной сессии.
 */
public class SessionWrapper implements Session {

	private static final long serialVersionUID = 4302195338210873126L;

	/**
	 * The session every call is forwarded to; being final, a wrapper stays bound to one session
	 * for its whole life.
	 */
	private final Session session;

	/**
	 * A null session is not rejected here; the first forwarded call would then fail with
	 * NullPointerException.
	 */
	public SessionWrapper(Session session, SessionInterceptor interceptor) {
		this.session = session;
	}

	public EntityMode getEntityMode() {
		return session.getEntityMode();
	}

	/**
	 * Returns the underlying child session itself, not a new wrapper around it.
	 */
	public Session getSession(EntityMode entityMode) {
		return session.getSession(entityMode);
	}

	public void flush() {
		session.flush();
	}

	public void setFlushMode(FlushMode flushMode) {
		session.setFlushMode(flushMode);
	}

	public FlushMode getFlushMode() {
		return session.getFlushMode();
	}

	public void setCacheMode(CacheMode cacheMode) {
		session.setCacheMode(cacheMode);
	}

	public CacheMode getCacheMode() {
		return session.getCacheMode();
	}

	public SessionFactory getSessionFactory() {
		return session.getSessionFactory();
	}

	/**
	 * The JDBC connection comes from the wrapped session; nothing here tracks its use.
	 */
	public Connection connection() {
		return session.connection();
	}

	/**
	 * Closes the wrapped session itself, after which isOpen reports false; the returned connection
	 * is whatever Hibernate returns.
	 */
	public Connection close() {
		return session.close();
	}

	public void cancelQuery() {
		session.cancelQuery();
	}

	public boolean isOpen() {
		return session.isOpen();
	}

	public boolean isConnected() {
		return session.isConnected();
	}

	public boolean isDirty() {
		return session.isDirty();
	}

	public boolean isDefaultReadOnly() {
		return session.isDefaultReadOnly();
	}

	public void setDefaultReadOnly(boolean value) {
		session.setDefaultReadOnly(value);
	}

	public Serializable getIdentifier(Object object) {
		return session.getIdentifier(object);
	}

	public boolean contains(Object object) {
		return session.contains(object);
	}

	public void evict(Object object) {
		session.evict(object);
	}

	/**
	 * The load variants return what Hibernate's load returns, which may be an uninitialized proxy,
	 * whereas the get methods further down return null for a missing row.
	 */
	public Object load(Class entityClass, Serializable id, LockMode lockMode) {
		return session.load(entityClass, id, lockMode);
	}

	public Object load(Class entityClass, Serializable id, LockOptions lockOptions) {
		return session.load(entityClass, id, lockOptions);
	}

	public Object load(String name, Serializable id, LockMode lockMode) {
		return session.load(name, id, lockMode);
	}

	public Object load(String name, Serializable id, LockOptions lockOptions) {
		return session.load(name, id, lockOptions);
	}

	public Object load(Class entityClass, Serializable id) {
		return session.load(entityClass, id);
	}

	public Object load(String name, Serializable id) {
		return session.load(name, id);
	}

	public void load(Object object, Serializable id) {
		session.load(object, id);
	}

	public void replicate(Object object, ReplicationMode replicationMode) {
		session.replicate(object, replicationMode);
	}

	public void replicate(String name, Object object, ReplicationMode replicationMode) {
		session.replicate(name, object, replicationMode);
	}

	/**
	 * Returns the identifier the wrapped session assigns; saveOrUpdate, update, merge and persist
	 * below are forwarded the same way.
	 */
	public Serializable save(Object object) {
		return session.save(object);
	}

	public Serializable save(String name, Object object) {
		return session.save(name, object);
	}

	public void saveOrUpdate(Object object) {
		session.saveOrUpdate(object);
	}

	public void saveOrUpdate(String name, Object object) {
		session.saveOrUpdate(name, object);
	}

	public void update(Object object) {
		session.update(object);
	}

	public void update(String name, Object object) {
		session.update(name, object);
	}

	/**
	 * merge returns the persistent instance, which may be a different object from the argument, so
	 * callers must use the returned one.
	 */
	public Object merge(Object object) {
		return session.merge(object);
	}

	public Object merge(String name, Object object) {
		return session.merge(name, object);
	}

	public void persist(Object object) {
		session.persist(object);
	}

	public void persist(String name, Object object) {
		session.persist(name, object);
	}

	public void delete(Object object) {
		session.delete(object);
	}

	public void delete(String name, Object object) {
		session.delete(name, object);
	}

	public void lock(Object object, LockMode lockMode) {
		session.lock(object, lockMode);
	}

	public void lock(String name, Object object, LockMode lockMode) {
		session.lock(name, object, lockMode);
	}

	public Session.LockRequest buildLockRequest(LockOptions lockOptions) {
		return session.buildLockRequest(lockOptions);
	}

	public void refresh(Object object) {
		session.refresh(object);
	}

	public void refresh(Object object, LockMode lockMode) {
		session.refresh(object, lockMode);
	}

	public void refresh(Object object, LockOptions lockOptions) {
		session.refresh(object, lockOptions);
	}

	public LockMode getCurrentLockMode(Object object) {
		return session.getCurrentLockMode(object);
	}

	/**
	 * Transactions begun here belong to the wrapped session, so commit and rollback on them act on
	 * it directly.
	 */
	public Transaction beginTransaction() {
		return session.beginTransaction();
	}

	public Transaction getTransaction() {
		return session.getTransaction();
	}

	/**
	 * Returns the wrapped session's own criteria, not a CriteriaWrapper;
	 * CriteriaWrapper.getWrapper can build one on the same entity and session.
	 */
	public Criteria createCriteria(Class entityClass) {
		return session.createCriteria(entityClass);
	}

	public Criteria createCriteria(Class entityClass, String name) {
		return session.createCriteria(entityClass, name);
	}

	public Criteria createCriteria(String name) {
		return session.createCriteria(name);
	}

	public Criteria createCriteria(String name, String name2) {
		return session.createCriteria(name, name2);
	}

	public Query createQuery(String name) {
		return session.createQuery(name);
	}

	public SQLQuery createSQLQuery(String name) {
		return session.createSQLQuery(name);
	}

	public Query createFilter(Object object, String name) {
		return session.createFilter(object, name);
	}

	public Query getNamedQuery(String name) {
		return session.getNamedQuery(name);
	}

	/**
	 * Clears the wrapped session's first-level cache, so entities loaded earlier become detached.
	 */
	public void clear() {
		session.clear();
	}

	/**
	 * get returns null when no row has the id, unlike load above.
	 */
	public Object get(Class entityClass, Serializable id) {
		return session.get(entityClass, id);
	}

	public Object get(Class entityClass, Serializable id, LockMode lockMode) {
		return session.get(entityClass, id, lockMode);
	}

	public Object get(Class entityClass, Serializable id, LockOptions lockOptions) {
		return session.get(entityClass, id, lockOptions);
	}

	public Object get(String name, Serializable id) {
		return session.get(name, id);
	}

	public Object get(String name, Serializable id, LockMode lockMode) {
		return session.get(name, id, lockMode);
	}

	public Object get(String name, Serializable id, LockOptions lockOptions) {
		return session.get(name, id, lockOptions);
	}

	public String getEntityName(Object object) {
		return session.getEntityName(object);
	}

	/**
	 * A filter enabled here stays enabled on the wrapped session for all later queries until
	 * disabled.
	 */
	public Filter enableFilter(String name) {
		return session.enableFilter(name);
	}

	public Filter getEnabledFilter(String name) {
		return session.getEnabledFilter(name);
	}

	public void disableFilter(String name) {
		session.disableFilter(name);
	}

	public SessionStatistics getStatistics() {
		return session.getStatistics();
	}

	public boolean isReadOnly(Object object) {
		return session.isReadOnly(object);
	}

	public void setReadOnly(Object object, boolean value) {
		session.setReadOnly(object, value);
	}

	/**
	 * The work runs on the wrapped session's JDBC connection.
	 */
	public void doWork(Work work) {
		session.doWork(work);
	}

	/**
	 * disconnect and reconnect pass the connection through as given; the wrapper keeps no copy of
	 * it.
	 */
	public Connection disconnect() {
		return session.disconnect();
	}

	public void reconnect() {
		session.reconnect();
	}

	public void reconnect(Connection connection) {
		session.reconnect(connection);
	}

	public boolean isFetchProfileEnabled(String name) {
		return session.isFetchProfileEnabled(name);
	}

	public void enableFetchProfile(String name) {
		session.enableFetchProfile(name);
	}

	public void disableFetchProfile(String name) {
		session.disableFetchProfile(name);
	}

	public TypeHelper getTypeHelper() {
		return session.getTypeHelper();
	}

	public LobHelper getLobHelper() {
		return session.getLobHelper();
	}
}
