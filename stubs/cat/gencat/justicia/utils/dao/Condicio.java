package cat.gencat.justicia.utils.dao;

/**
 * Replacement of the outside library's query condition: a field of an entity compared with a
 * value.
 */
public class Condicio {

	public enum ConditionType {
		LESS_THAN_OR_EQUAL
	}

	private final ConditionType tipus;

	private final String camp;

	private final Object valor;

	public Condicio(ConditionType tipus, String camp, Object valor) {
		this.tipus = tipus;
		this.camp = camp;
		this.valor = valor;
	}

	public ConditionType getTipus() {
		return tipus;
	}

	public String getCamp() {
		return camp;
	}

	public Object getValor() {
		return valor;
	}
}
