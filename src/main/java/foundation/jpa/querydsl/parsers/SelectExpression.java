package foundation.jpa.querydsl.parsers;

import com.querydsl.core.types.Expression;

import foundation.rpg.common.symbols.Identifier;

/**
 * One element of a select list: an expression with its optional alias (null when there is none).
 */
public class SelectExpression {
    /**
     * The alias may be null; SelectRules then keeps the expression unaliased and does not wrap it.
     */
    public SelectExpression(Expression<?> expression, Identifier alias) {
        this.expression = expression;
        this.alias = alias;
    }

    public Expression<?> getExpression() {
        return expression;
    }

    public Identifier getAlias() {
        return alias;
    }

    private final Expression<?> expression;
    private final Identifier alias;
}
