/*
 * Defines the common base of every parser state for the predicate grammar. Each visitX method
 * receives one symbol and returns the state the parser moves to next. The symbol is either a token
 * from the input or a value built by a reduction. By default nearly every symbol is reported
 * through StateBase's error, so a concrete state overrides only the symbols that are legal in its
 * position and inherits the rejection for the rest. The shared QueryRules is passed from state to
 * state so that reductions can build querydsl expressions.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;
import com.querydsl.core.types.Predicate;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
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
import foundation.rpg.common.symbols.WhiteSpace;
import foundation.rpg.parser.End;
import foundation.rpg.parser.StateBase;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.List;
import java.util.function.UnaryOperator;

/**
 * Callers drive parsing by feeding each returned State the next symbol. The cast on error's result
 * only restores the State return type, so any visitor can be chained into the next.
 */
public class State extends StateBase<Predicate> {

    /**
     * The same QueryRules instance is handed to every successor state, so all expressions built
     * during one parse come from one rule set. Reducing states call it, for example is1 and is in
     * the additive-expression states.
     */
    private final QueryRules factory;

    public State(QueryRules factory) {
        this.factory = factory;
    }

    public QueryRules getFactory() {
        return factory;
    }

    /**
     * Whitespace never changes the parse. Returning this leaves the current state, and with it the
     * stack, untouched, so subclasses need not handle it.
     */
    public State visitWhiteSpace(WhiteSpace symbol) {
        return this;
    }

    /**
     * End of input is rejected unless a state overrides this. States that can close the input,
     * such as StateAdditiveExpressionOfAny1, first reduce and then forward End to the state they
     * reach.
     */
    public State visitEnd(End symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    /**
     * The keyword visitors for case, else, when and then are rejected here. They become legal only
     * in states that override them, for example Then in StateAdditiveExpressionOfAny100.
     */
    public State visitCase(Case symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitElse(Else symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitWhen(When symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitThen(Then symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    /**
     * Operator symbols from here down default to an error. A state that accepts one either shifts
     * it onto a new state, or reduces its stack first and then replays the operator.
     */
    public State visitOr(Or symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitAnd(And symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitNot(Not symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitLPar(LPar symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitIs(Is symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitNull(Null symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitIn(In symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitComma(Comma symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitGt(Gt symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitLt(Lt symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitStar(Star symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitSl(Sl symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    /**
     * The generic Token has its own entry, apart from the five Token$ variants below, which are
     * distinct symbol kinds. State1 tags those variants with the names count, sum, avg, min and
     * max.
     */
    public State visitToken(Token symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitIdentifier(Identifier symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitToken$(Token symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitToken$$(Token symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitToken$$$(Token symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitToken$$$$(Token symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitToken$$$$$(Token symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitDot(Dot symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    /**
     * Literal values arrive as plain Java objects. Double, Long and String each have their own
     * visitor, and Object has one at the end.
     */
    public State visitDouble(Double symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitLong(Long symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitString(String symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitTrue(True symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitFalse(False symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    /**
     * Visitors from here on take the results of reductions rather than input tokens. A reducing
     * state pops back to an earlier state and calls the matching visitor there as its goto step.
     * If that state does not override the visitor, the default error rejects the result.
     */
    public State visitPredicate(Predicate symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitExpressionOfAny(Expression<?> symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    /**
     * A UnaryOperator over expressions is its own grammar symbol, with a visitor separate from the
     * Expression ones.
     */
    public State visitUnaryOperatorOfExpressionOfAny(UnaryOperator<Expression<?>> symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitLogicalOrExpressionOfAny(Expression<?> symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitLogicalAndExpressionOfAny(Expression<?> symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitRelationalExpressionOfAny(Expression<?> symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    /**
     * The possibly-empty list and the non-empty list are separate symbols, so a state can accept
     * each of them in different positions.
     */
    public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitAdditiveExpressionOfAny(Expression<?> symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitMultiplicativeExpressionOfAny(Expression<?> symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitUnaryExpressionOfAny(Expression<?> symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitAtomicExpressionOfAny(Expression<?> symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitObject(Object symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }
}
