/*
 * Maps each production of the shared query grammar to a method that builds one Querydsl node from
 * values already built for the production's right-hand side. Each rule receives finished
 * subexpressions as arguments, so the tree grows from literals and properties up to the logical
 * operators. Overloads are told apart by the symbol types in their parameter lists. The numbered
 * names keep apart rules whose parameter types alone would clash, such as the several rules taking
 * one Expression. Property lookup, string unescaping and reflective method calls come from
 * GroupByFactory, and the rules keep no state besides the root path.
 */
package foundation.jpa.querydsl.parsers;

import com.querydsl.core.types.EntityPath;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.Operation;
import com.querydsl.core.types.Operator;
import com.querydsl.core.types.Ops;
import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.dsl.Expressions;

import foundation.jpa.querydsl.groupby.GroupByFactory;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.False;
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
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.common.symbols.True;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;

import java.util.List;
import java.util.function.UnaryOperator;

/**
 * Rules of the query expression grammar that the parsers under this package share: each builds the
 * Querydsl expression its operands and operator stand for. Identifiers are resolved as properties of
 * the root entity path, and dotted paths as properties of the path before the dot.
 */
public class QueryRules extends GroupByFactory {

    /**
     * The root is kept by GroupByFactory and is where a bare identifier is looked up.
     */
    public QueryRules(EntityPath<?> root) {
        super(root);
    }

    /**
     * Predicate ::= ExpressionOfAny
     */
    @SuppressWarnings("unchecked")
    public Predicate is0(Expression<?> expression) {
        // The relational and logical rules build their nodes with booleanOperation, whose result
        // already is a Predicate and passes through unchanged. A bare boolean path or constant,
        // such as "active", is wrapped by asBoolean instead.
        return expression instanceof Predicate ? (Predicate) expression : Expressions.asBoolean((Expression<Boolean>) expression);
    }

    /**
     * ExpressionOfAny ::= LogicalOrExpressionOfAny
     */
    public Expression<?> isX(Expression<?> expression) {
        // Chain rule: a grammar level that adds no operator hands the same node up, so a lone
        // operand builds no extra node.
        return expression;
    }

    /**
     * ExpressionOfAny ::= case ExpressionOfAny UnaryOperatorOfExpressionOfAny else ExpressionOfAny
     */
    public Expression<?> is1(Case caseKeyword, Expression<?> value, UnaryOperator<Expression<?>> branches, Else elseKeyword, Expression<?> otherwise) {
        // The case expression is seeded with only its else part, typed by otherwise:
        // CASE_EQ(value, CASE_EQ_ELSE(otherwise)). Applying the branches then puts the when parts
        // in front of that else part.
        return branches.apply(Expressions.operation(otherwise.getType(), Ops.CASE_EQ, value, Expressions.operation(otherwise.getType(), Ops.CASE_EQ_ELSE, otherwise)));
    }

    /**
     * UnaryOperatorOfExpressionOfAny ::= when ExpressionOfAny then ExpressionOfAny
     * <p>
     * The operator puts this branch first into a case expression.
     */
    public UnaryOperator<Expression<?>> is(When when, Expression<?> value, Then then, Expression<?> result) {
        return expression -> {
            // The cast relies on the input having the CASE_EQ shape built by the case rule:
            // argument 0 is the tested value, and argument 1 is the chain of when parts ending in
            // the else part.
            Operation<?> caseExpression = (Operation<?>) expression;
            Expression<?> base = caseExpression.getArg(0);
            // The new branch repeats the tested value and links to the old chain as its last
            // argument. The outer node is retyped to this branch's result type.
            return Expressions.operation(result.getType(), Ops.CASE_EQ, base, Expressions.operation(result.getType(), Ops.CASE_EQ_WHEN, base, value, result, caseExpression.getArg(1)));
        };
    }

    /**
     * UnaryOperatorOfExpressionOfAny ::= UnaryOperatorOfExpressionOfAny when ExpressionOfAny then ExpressionOfAny
     */
    public UnaryOperator<Expression<?>> is(UnaryOperator<Expression<?>> before, When when, Expression<?> value, Then then, Expression<?> result) {
        UnaryOperator<Expression<?>> branch = is(when, value, then, result);
        // branch runs first and before runs last, so the branches come out in source order.
        // Example: for "case s when 1 then 'a' when 2 then 'b' else 'c'", the second branch wraps
        // the else part into WHEN(s, 2, 'b', ELSE('c')). The first branch then wraps that into
        // WHEN(s, 1, 'a', …), leaving the test for 1 outermost.
        return expression -> before.apply(branch.apply(expression));
    }

    /**
     * LogicalOrExpressionOfAny ::= LogicalOrExpressionOfAny or LogicalAndExpressionOfAny
     */
    public Expression<?> is(Expression<?> left, Or or, Expression<?> right) {
        // The rule is left-recursive: "a or b or c" passes through here twice, building OR(OR(a,
        // b), c).
        return Expressions.booleanOperation(Ops.OR, left, right);
    }

    /**
     * LogicalAndExpressionOfAny ::= LogicalAndExpressionOfAny and RelationalExpressionOfAny
     */
    public Expression<?> is(Expression<?> left, And and, Expression<?> right) {
        return Expressions.booleanOperation(Ops.AND, left, right);
    }

    /**
     * RelationalExpressionOfAny ::= AdditiveExpressionOfAny
     */
    public Expression<?> is1(Expression<?> expression) {
        // With no comparison operator, the additive expression itself stands as the relational
        // one.
        return expression;
    }

    /**
     * RelationalExpressionOfAny ::= AdditiveExpressionOfAny = AdditiveExpressionOfAny
     */
    public Expression<?> is(Expression<?> left, Equal equal, Expression<?> right) {
        return Expressions.booleanOperation(Ops.EQ, left, right);
    }

    /**
     * RelationalExpressionOfAny ::= AdditiveExpressionOfAny != AdditiveExpressionOfAny
     */
    public Expression<?> is(Expression<?> left, ExclEqual notEqual, Expression<?> right) {
        return Expressions.booleanOperation(Ops.NE, left, right);
    }

    /**
     * RelationalExpressionOfAny ::= AdditiveExpressionOfAny &gt; AdditiveExpressionOfAny
     */
    public Expression<?> is(Expression<?> left, Gt gt, Expression<?> right) {
        return Expressions.booleanOperation(Ops.GT, left, right);
    }

    /**
     * RelationalExpressionOfAny ::= AdditiveExpressionOfAny &lt; AdditiveExpressionOfAny
     */
    public Expression<?> is(Expression<?> left, Lt lt, Expression<?> right) {
        return Expressions.booleanOperation(Ops.LT, left, right);
    }

    /**
     * RelationalExpressionOfAny ::= AdditiveExpressionOfAny &gt;= AdditiveExpressionOfAny
     */
    public Expression<?> is(Expression<?> left, GtEqual gtEqual, Expression<?> right) {
        return Expressions.booleanOperation(Ops.GOE, left, right);
    }

    /**
     * RelationalExpressionOfAny ::= AdditiveExpressionOfAny &lt;= AdditiveExpressionOfAny
     */
    public Expression<?> is(Expression<?> left, LtEqual ltEqual, Expression<?> right) {
        return Expressions.booleanOperation(Ops.LOE, left, right);
    }

    /**
     * RelationalExpressionOfAny ::= AdditiveExpressionOfAny ~ AdditiveExpressionOfAny (like)
     */
    public Expression<?> is(Expression<?> left, Tilda tilda, Expression<?> pattern) {
        // The pattern is used as written, so any wildcard must be in the text itself: name ~ 'a%'
        // matches values that start with a.
        return Expressions.booleanOperation(Ops.LIKE, left, pattern);
    }

    /**
     * RelationalExpressionOfAny ::= AdditiveExpressionOfAny is null
     */
    public Expression<?> is(Expression<?> expression, Is is, Null isNull) {
        return Expressions.booleanOperation(Ops.IS_NULL, expression);
    }

    /**
     * RelationalExpressionOfAny ::= AdditiveExpressionOfAny not null
     */
    public Expression<?> is(Expression<?> expression, Not not, Null isNull) {
        return Expressions.booleanOperation(Ops.IS_NOT_NULL, expression);
    }

    /**
     * RelationalExpressionOfAny ::= AdditiveExpressionOfAny in ( CommaSeparatedListOfExpressionOfAny )
     */
    public Expression<?> is(Expression<?> expression, In in, LPar lPar, List<Expression<?>> values, RPar rPar) {
        // The listed expressions are packed into one set operand for IN: for "x in (1, 2)", the
        // set holds two constants.
        return Expressions.booleanOperation(Ops.IN, expression, Expressions.set(values.toArray(new Expression<?>[0])));
    }

    /**
     * RelationalExpressionOfAny ::= AdditiveExpressionOfAny not in ( CommaSeparatedListOfExpressionOfAny )
     */
    public Expression<?> is(Expression<?> expression, Not not, In in, LPar lPar, List<Expression<?>> values, RPar rPar) {
        return Expressions.booleanOperation(Ops.NOT_IN, expression, Expressions.set(values.toArray(new Expression<?>[0])));
    }

    /**
     * AdditiveExpressionOfAny ::= AdditiveExpressionOfAny + MultiplicativeExpressionOfAny
     */
    public Expression<?> is(Expression<?> left, Plus plus, Expression<?> right) {
        return binary(Ops.ADD, left, right);
    }

    /**
     * AdditiveExpressionOfAny ::= AdditiveExpressionOfAny - MultiplicativeExpressionOfAny
     */
    public Expression<?> is(Expression<?> left, Minus minus, Expression<?> right) {
        return binary(Ops.SUB, left, right);
    }

    /**
     * MultiplicativeExpressionOfAny ::= MultiplicativeExpressionOfAny * UnaryExpressionOfAny
     */
    public Expression<?> is(Expression<?> left, Star star, Expression<?> right) {
        return binary(Ops.MULT, left, right);
    }

    /**
     * MultiplicativeExpressionOfAny ::= MultiplicativeExpressionOfAny / UnaryExpressionOfAny
     */
    public Expression<?> is(Expression<?> left, Sl slash, Expression<?> right) {
        return binary(Ops.DIV, left, right);
    }

    /**
     * MultiplicativeExpressionOfAny ::= MultiplicativeExpressionOfAny % UnaryExpressionOfAny
     */
    public Expression<?> is(Expression<?> left, @Named("%") Token percent, Expression<?> right) {
        // The percent sign has no symbol class of its own, so it arrives as a Token named "%".
        return binary(Ops.MOD, left, right);
    }

    /**
     * UnaryExpressionOfAny ::= - UnaryExpressionOfAny
     */
    public Expression<?> is(Minus minus, Expression<?> expression) {
        // Negation keeps the operand's type, so -price is typed as price is.
        return Expressions.operation(expression.getType(), Ops.NEGATE, expression);
    }

    /**
     * LogicalAndExpressionOfAny ::= not ( ExpressionOfAny )
     */
    public Expression<?> is(Not not, LPar lPar, Expression<?> expression, RPar rPar) {
        return Expressions.booleanOperation(Ops.NOT, expression);
    }

    /**
     * UnaryExpressionOfAny ::= AtomicExpressionOfAny
     */
    public Expression<?> is3(Expression<?> expression) {
        return expression;
    }

    /**
     * AtomicExpressionOfAny ::= ( ExpressionOfAny )
     */
    public Expression<?> is(LPar lPar, Expression<?> expression, RPar rPar) {
        // Parentheses add no node, because the tree already fixes the grouping: "(a + b) * c"
        // yields MULT(ADD(a, b), c).
        return expression;
    }

    /**
     * AtomicExpressionOfAny ::= Object
     */
    public Expression<?> is(Object value) {
        // The value comes from the Object rules as a boxed Long, Double, String or Boolean and is
        // wrapped as a Constant. call() later unwraps such constants where a method needs a plain
        // value.
        return Expressions.constant(value);
    }

    /**
     * Object ::= Long
     */
    public Object is(Long value) {
        // The boxed number passes on unchanged, so an integer literal stays a Long constant.
        return value;
    }

    /**
     * Object ::= Double
     */
    public Object is(Double value) {
        return value;
    }

    /**
     * Object ::= String: the text between the quotes, with its escapes read
     */
    public Object is(String value) {
        // text drops the first and last characters and reads backslash escapes: the literal 'a\tb'
        // gives a, a tab, then b.
        return text(value);
    }

    /**
     * Object ::= true
     */
    public Object is(True value) {
        // Autoboxed to Boolean before the constant rule wraps it.
        return true;
    }

    /**
     * Object ::= false
     */
    public Object is(False value) {
        return false;
    }

    /**
     * AtomicExpressionOfAny ::= Identifier ( CommaSeparatedListOfExpressionOfAny ): a call of the
     * database function of that name.
     */
    public Expression<?> is(Identifier function, LPar lPar, List<Expression<?>> arguments, RPar rPar) {
        // Builds a template with numbered placeholders bound in list order: coalesce(a, b) gives
        // "coalesce({0}, {1})" with a and b as its arguments. An empty list gives "coalesce()".
        StringBuilder template = new StringBuilder(function.toString()).append('(');
        for (int i = 0; i < arguments.size(); i++) {
            template.append(i == 0 ? "" : ", ").append('{').append(i).append('}');
        }
        // The result is typed Object, whatever the function returns.
        return Expressions.template(Object.class, template.append(')').toString(), arguments);
    }

    /**
     * AtomicExpressionOfAny ::= AtomicExpressionOfAny . Identifier ( CommaSeparatedListOfExpressionOfAny ):
     * the Querydsl method of that name on the expression before the dot, such as name.lower() or
     * name.startsWith('a').
     */
    public Expression<?> is(Expression<?> expression, Dot dot, Identifier method, LPar lPar, List<Expression<?>> arguments, RPar rPar) {
        // call tries each public method of that name on the expression's class. It invokes the
        // first whose parameters take the arguments, either as expressions or as the unwrapped
        // constant values. The order in which getMethods lists them is unspecified. A result that
        // is not an Expression fails the cast with ClassCastException.
        return (Expression<?>) call(expression, method, arguments);
    }

    /**
     * AtomicExpressionOfAny ::= count ( ExpressionOfAny )
     */
    public Expression<?> is(@Named("count") Token count, LPar lPar, Expression<?> expression, RPar rPar) {
        // count is always typed Long, whatever the operand's type.
        return Expressions.numberOperation(Long.class, Ops.AggOps.COUNT_AGG, expression);
    }

    /**
     * AtomicExpressionOfAny ::= sum ( ExpressionOfAny )
     */
    public Expression<?> is1(@Named("sum") Token sum, LPar lPar, Expression<?> expression, RPar rPar) {
        // sum, min and max keep the operand's type, so a sum over an Integer column is typed
        // Integer.
        return Expressions.operation(expression.getType(), Ops.AggOps.SUM_AGG, expression);
    }

    /**
     * AtomicExpressionOfAny ::= avg ( ExpressionOfAny )
     */
    public Expression<?> is2(@Named("avg") Token avg, LPar lPar, Expression<?> expression, RPar rPar) {
        // avg is always typed Double, even over an Integer or Long operand.
        return Expressions.numberOperation(Double.class, Ops.AggOps.AVG_AGG, expression);
    }

    /**
     * AtomicExpressionOfAny ::= min ( ExpressionOfAny )
     */
    public Expression<?> is3(@Named("min") Token min, LPar lPar, Expression<?> expression, RPar rPar) {
        return Expressions.operation(expression.getType(), Ops.AggOps.MIN_AGG, expression);
    }

    /**
     * AtomicExpressionOfAny ::= max ( ExpressionOfAny )
     */
    public Expression<?> is4(@Named("max") Token max, LPar lPar, Expression<?> expression, RPar rPar) {
        return Expressions.operation(expression.getType(), Ops.AggOps.MAX_AGG, expression);
    }

    private static Expression<?> binary(Operator operator, Expression<?> left, Expression<?> right) {
        // The left operand's type becomes the result type: an Integer property times 2.5 is typed
        // Integer.
        return Expressions.operation(left.getType(), operator, left, right);
    }
}
