/*
 * Defines the default behaviour of a state in a table-driven parser that turns select-expression
 * text into QueryDSL Expression values. It has one visit method for each input symbol and for each
 * intermediate result, and every one except whitespace rejects its symbol by passing it to the
 * inherited error method. Concrete states extend this class and override only the visits that are
 * legal in their position, each returning the state to move to. The SelectRules factory given to
 * the constructor is the one object the states share, and reductions build their nodes through it.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.Case;
import foundation.jpa.querydsl.parsers.SelectExpression;
import foundation.jpa.querydsl.parsers.SelectRules;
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
 * The type argument Expression<?>[] is the value type handed to StateBase, the same type as the
 * array taken by visitArrayOfExpressionOfAny. Any visit that a subclass leaves alone keeps the
 * rejecting body below, so a new symbol needs its visit added here first.
 */
public class State extends StateBase<Expression<?>[]> {
    /**
     * The successor states in this package are built with getFactory(), so one SelectRules
     * instance passes down the whole chain of states.
     */
    public State(SelectRules factory) {
        this.factory = factory;
    }

    public SelectRules getFactory() {
        return factory;
    }

    /**
     * Unless a subclass overrides it, whitespace leaves the parser in the same state, so blanks
     * between tokens do not change the parse.
     */
    public State visitWhiteSpace(WhiteSpace symbol) {
        return this;
    }

    /**
     * End of input is rejected by default, and states that can finish or reduce override this, as
     * the bottom state does when it accepts an empty list.
     */
    public State visitEnd(End symbol) throws UnexpectedInputException {
        // The cast narrows the inherited error result to State, which every visit here must
        // return.
        return (State) error(symbol);
    }

    public State visitComma(Comma symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitToken(Token symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitIdentifier(Identifier symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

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

    public State visitToken$$$$$$(Token symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitDot(Dot symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    /**
     * Numeric and string literals arrive as boxed Double, Long and String values rather than token
     * objects, and are rejected unless a state expects an operand.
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
     * The remaining visits take intermediate results rather than input symbols; a state moves on
     * through one of them when a reduction hands a built value back to it.
     */
    public State visitArrayOfExpressionOfAny(Expression<?>[] symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    /**
     * Possibly empty and non-empty select lists are separate results with separate visits, so a
     * state can accept one without the other.
     */
    public State visitCommaSeparatedListOfSelectExpression(List<SelectExpression> symbol)
            throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitCommaSeparatedNonEmptyListOfSelectExpression(List<SelectExpression> symbol)
            throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitSelectExpression(SelectExpression symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitExpressionOfAny(Expression<?> symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    /**
     * A pending unary operation travels as a function from one expression to another, not as a
     * token.
     */
    public State visitUnaryOperatorOfExpressionOfAny(UnaryOperator<Expression<?>> symbol)
            throws UnexpectedInputException {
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

    public State visitCommaSeparatedListOfExpressionOfAny(List<Expression<?>> symbol)
            throws UnexpectedInputException {
        return (State) error(symbol);
    }

    public State visitCommaSeparatedNonEmptyListOfExpressionOfAny(List<Expression<?>> symbol)
            throws UnexpectedInputException {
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

    /**
     * Object is the widest symbol type; it is rejected here like every other symbol unless a state
     * overrides it, as State1 does.
     */
    public State visitObject(Object symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    /**
     * Set once in the constructor and read only through getFactory().
     */
    private final SelectRules factory;
}
