package cat.gencat.justicia.utils.dao;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaDelete;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.transaction.annotation.Transactional;

/**
 * Replacement of the outside library's generic DAO: reads and writes the entities through JPA,
 * each call in the caller's transaction or in one of its own.
 */
@Transactional
public class JusticiaEntityDAO {

	@PersistenceContext
	private EntityManager entityManager;

	/** The entity with that primary key, or null when there is none. */
	public <T> T obtenir(Class<T> classe, Object id) {
		return entityManager.find(classe, id);
	}

	/** Deletes the rows that meet every condition and returns how many there were. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public <T> int esborrarCondicions(Class<T> classe, List<Condicio> condicions) {
		CriteriaBuilder cb = entityManager.getCriteriaBuilder();
		CriteriaDelete<T> delete = cb.createCriteriaDelete(classe);
		Root<T> root = delete.from(classe);
		List<Predicate> predicats = new ArrayList<Predicate>();
		for (Condicio condicio : condicions) {
			// LESS_THAN_OR_EQUAL is the only type of condition
			predicats.add(cb.lessThanOrEqualTo(root.<Comparable>get(condicio.getCamp()), (Comparable) condicio.getValor()));
		}
		delete.where(predicats.toArray(new Predicate[predicats.size()]));
		return entityManager.createQuery(delete).executeUpdate();
	}

	public void inserir(Object entitat) {
		entityManager.persist(entitat);
	}
}
