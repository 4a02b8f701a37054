package foundation.jpa.querydsl.where;

import com.querydsl.core.types.EntityPath;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.Operation;
import com.querydsl.core.types.Ops;
import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.dsl.BooleanExpression;
import com.querydsl.core.types.dsl.Expressions;
import com.querydsl.core.types.dsl.NumberExpression;

import foundation.jpa.querydsl.groupby.GroupByFactory;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Null;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Token;

import java.util.List;

/**
 * Rules of the predicate grammar. Identifiers and "expression . identifier" are resolved as
 * properties by the group-by rules this class extends; literals become Querydsl constants and the
 * operators the Querydsl operations of the same meaning.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class QueryFactory extends GroupByFactory {

    public QueryFactory(EntityPath<?> root) {
        super(root);
    }

    /* Predicate ::= LogicalOrBooleanExpression */
    public Predicate is(BooleanExpression expression) {
        return expression;
    }

    /* LogicalOrBooleanExpression ::= LogicalOrBooleanExpression or LogicalAndBooleanExpression */
    public BooleanExpression is(BooleanExpression left, Or or, BooleanExpression right) {
        // Precedence comes from the grammar: and binds tighter, so "a or b and c" builds a or (b
        // and c).
        return left.or(right);
    }

    /* LogicalAndBooleanExpression ::= LogicalAndBooleanExpression and RelationalBooleanExpression */
    public BooleanExpression is(BooleanExpression left, And and, BooleanExpression right) {
        return left.and(right);
    }

    /* RelationalBooleanExpression ::= ( LogicalOrBooleanExpression ) */
    public BooleanExpression is(LPar lPar, BooleanExpression expression, RPar rPar) {
        return expression;
    }

    /* RelationalBooleanExpression ::= not ( LogicalOrBooleanExpression ) */
    public BooleanExpression is(Not not, LPar lPar, BooleanExpression expression, RPar rPar) {
        // The negation covers the whole group, so "not (a or b)" becomes not(a or b), not (not a)
        // or b.
        return expression.not();
    }

    /* RelationalBooleanExpression ::= Expression */
    public BooleanExpression is(Expression<?> expression) {
        // A non-boolean expression is wrapped by Expressions.asBoolean so a boolean property or
        // constant can stand alone as a condition; the unchecked cast is not verified at runtime.
        return expression instanceof BooleanExpression
            ? (BooleanExpression) expression
            : Expressions.asBoolean((Expression<Boolean>) expression);
    }

    /* RelationalBooleanExpression ::= Expression = Expression */
    public BooleanExpression is(Expression<?> left, Equal operator, Expression<?> right) {
        return Expressions.booleanOperation(Ops.EQ, left, right);
    }

    /* RelationalBooleanExpression ::= Expression != Expression */
    public BooleanExpression is(Expression<?> left, ExclEqual operator, Expression<?> right) {
        return Expressions.booleanOperation(Ops.NE, left, right);
    }

    /* RelationalBooleanExpression ::= Expression > Expression */
    public BooleanExpression is(Expression<?> left, Gt operator, Expression<?> right) {
        return Expressions.booleanOperation(Ops.GT, left, right);
    }

    /* RelationalBooleanExpression ::= Expression >= Expression */
    public BooleanExpression is(Expression<?> left, GtEqual operator, Expression<?> right) {
        return Expressions.booleanOperation(Ops.GOE, left, right);
    }

    /* RelationalBooleanExpression ::= Expression < Expression */
    public BooleanExpression is(Expression<?> left, Lt operator, Expression<?> right) {
        return Expressions.booleanOperation(Ops.LT, left, right);
    }

    /* RelationalBooleanExpression ::= Expression <= Expression */
    public BooleanExpression is(Expression<?> left, LtEqual operator, Expression<?> right) {
        return Expressions.booleanOperation(Ops.LOE, left, right);
    }

    /* RelationalBooleanExpression ::= Expression ~ Expression (a LIKE pattern) */
    public BooleanExpression is(Expression<?> left, Tilda operator, Expression<?> right) {
        // The right side is used as the LIKE pattern unchanged, so % and _ in its value act as
        // wildcards.
        return Expressions.booleanOperation(Ops.LIKE, left, right);
    }

    /* RelationalBooleanExpression ::= Expression is null */
    public BooleanExpression is(Expression<?> expression, Is is, Null nul) {
        // asSimple wraps any expression, so isNull works on numbers, strings and paths alike.
        return Expressions.asSimple(expression).isNull();
    }

    /* RelationalBooleanExpression ::= Expression not null */
    public BooleanExpression is(Expression<?> expression, Not not, Null nul) {
        return Expressions.asSimple(expression).isNotNull();
    }

    /* RelationalBooleanExpression ::= Expression in ( CommaSeparatedListOfObject ) */
    public BooleanExpression is(Expression<?> expression, In in, LPar lPar, List<Object> values, RPar rPar) {
        // The raw cast lets a List of Object match in() on an expression whose element type is
        // unknown.
        return Expressions.asSimple((Expression) expression).in(values);
    }

    /* RelationalBooleanExpression ::= Expression not in ( CommaSeparatedListOfObject ) */
    public BooleanExpression is(Expression<?> expression, Not not, In in, LPar lPar, List<Object> values, RPar rPar) {
        return Expressions.asSimple((Expression) expression).notIn(values);
    }

    /* Expression ::= AdditiveExpression */
    public Expression<?> is1(Expression<?> expression) {
        return expression;
    }

    /* AdditiveExpression ::= AdditiveExpression + MultiplicativeExpression */
    public Expression<?> is(Expression<?> left, Plus operator, Expression<?> right) {
        // Only the left operand is wrapped as a number; the right one goes into the operation as
        // it is.
        return number(left).add(right);
    }

    /* AdditiveExpression ::= AdditiveExpression - MultiplicativeExpression */
    public Expression<?> is(Expression<?> left, Minus operator, Expression<?> right) {
        return number(left).subtract(right);
    }

    /* MultiplicativeExpression ::= MultiplicativeExpression * UnaryExpression */
    public Expression<?> is(Expression<?> left, Star operator, Expression<?> right) {
        return number(left).multiply(right);
    }

    /* MultiplicativeExpression ::= MultiplicativeExpression / UnaryExpression */
    public Expression<?> is(Expression<?> left, Sl operator, Expression<?> right) {
        return number(left).divide(right);
    }

    /* MultiplicativeExpression ::= MultiplicativeExpression % UnaryExpression */
    public Expression<?> is(Expression<?> left, Token operator, Expression<?> right) {
        // The operator arrives as a plain Token, so this overload is told apart from the + - * /
        // rules only by that parameter type.
        return number(left).mod(right);
    }

    /* UnaryExpression ::= - UnaryExpression: "- -a" is a again, as Querydsl's negate() means it */
    public Expression<?> is(Minus operator, Expression<?> expression) {
        // Only one negation is stripped: for "- -price" the inner NEGATE operation is unwrapped to
        // the price path, while "- - -price" yields negate(price).
        if (expression instanceof Operation && ((Operation<?>) expression).getOperator() == Ops.NEGATE) {
            return ((Operation<?>) expression).getArg(0);
        }
        return number(expression).negate();
    }

    /* UnaryExpression ::= AtomicExpression */
    public Expression<?> is2(Expression<?> expression) {
        return expression;
    }

    /* AtomicExpression ::= Object: a value that is not an expression yet becomes a constant */
    public Expression<?> is(Object object) {
        // Literals such as 5 or a string become constants, while values that are already
        // expressions, like resolved properties, pass through unchanged.
        return object instanceof Expression ? (Expression<?>) object : Expressions.constant(object);
    }

    /* Object ::= long */
    public Object is(Long value) {
        return value;
    }

    /* Object ::= double */
    public Object is(Double value) {
        return value;
    }

    /* Object ::= string: the lexer hands it with its quotes and escapes as written */
    public Object is(String value) {
        return text(value);
    }

    /* Object ::= Object . Identifier */
    public Object is(Object object, Dot dot, Identifier identifier) {
        // The left side goes through is(Object) first, so a literal on the left is made a constant
        // before the property lookup.
        return is(is(object), dot, identifier);
    }

    /* Object ::= Identifier ( CommaSeparatedListOfExpression ): a method of the root entity path */
    public Object is(Identifier identifier, LPar lPar, List<Expression> arguments, RPar rPar) {
        // A bare call has no receiver, so the root path given to the constructor serves as one.
        return call(root, identifier, arguments);
    }

    /* Object ::= Object . Identifier ( CommaSeparatedListOfExpression ): a method of the object */
    public Object is(Object object, Dot dot, Identifier identifier, LPar lPar, List<Expression> arguments, RPar rPar) {
        return call(is(object), identifier, arguments);
    }

    // The raw cast satisfies asNumber's bound on Number and Comparable; nothing here checks that
    // the expression really is numeric.
    private static NumberExpression number(Expression<?> expression) {
        return Expressions.asNumber((Expression) expression);
    }
}
