package cat.gencat.justicia.utils.bc;

/**
 * Replacement of the outside library's base class of the business components: the project's
 * components extend it and call none of its members.
 */
public abstract class JusticiaMainBC {
}
