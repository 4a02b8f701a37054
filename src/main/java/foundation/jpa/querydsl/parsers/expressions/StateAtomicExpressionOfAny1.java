/*
 * Parser state that holds one Querydsl Expression already recognised as an AtomicExpressionOfAny
 * and chooses its next step from the lookahead symbol. For the comparison, Is, Not, In, Tilda,
 * logical, arithmetic, Comma, "as" and End lookaheads it reduces. It passes its node through the
 * factory's is3 rule, gives the result to the previous state's visitUnaryExpressionOfAny to get
 * the goto state, and sends the same lookahead on to that state. For a Dot it shifts instead,
 * pushing a new StateDot1 on top of itself. Lookaheads without an override here fall back to the
 * inherited implementation.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * lr(1) state reached after {@code AtomicExpressionOfAny}, advanced using the symbol:
 * <ul>
 *   <li>Dot
 * </ul>
 */
public class StateAtomicExpressionOfAny1 extends StackState<Expression<?>, State> {

    /**
     * Creates state.
     *
     * @param factory rule factory.
     * @param node the symbol shifted to this state.
     * @param prev previous state.
     */
    public StateAtomicExpressionOfAny1(SelectRules factory, Expression<?> node, State prev) {
        // The node is the expression this state stands for, and prev is the state beneath it. A
        // reduce reads both back through getNode and getPrev and continues from prev, which pops
        // exactly this one entry.
        super(factory, node, prev);
    }

    /**
     * Example for a = b: with a held here, the Equal lookahead turns a into the
     * UnaryExpressionOfAny is3(a). Prev's goto returns the next state, and that state receives
     * Equal. The reduce does not consume the lookahead, so leaving out the final call would lose
     * the symbol.
     */
    @Override
    public State visitEqual(final Equal symbol) throws UnexpectedInputException {
        return getPrev()
            // reduce AtomicExpressionOfAny . -> UnaryExpressionOfAny (arity 1)
            .visitUnaryExpressionOfAny(getFactory().is3(getNode()))
            .visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(final ExclEqual symbol) throws UnexpectedInputException {
        return getPrev()
            // reduce AtomicExpressionOfAny . -> UnaryExpressionOfAny (arity 1)
            .visitUnaryExpressionOfAny(getFactory().is3(getNode()))
            .visitExclEqual(symbol);
    }

    /**
     * Is, Not and In get the same reduce-then-forward handling as the comparison operators, so in
     * this state the operand is wrapped by is3 before any of them sees it.
     */
    @Override
    public State visitIs(final Is symbol) throws UnexpectedInputException {
        return getPrev()
            // reduce AtomicExpressionOfAny . -> UnaryExpressionOfAny (arity 1)
            .visitUnaryExpressionOfAny(getFactory().is3(getNode()))
            .visitIs(symbol);
    }

    @Override
    public State visitNot(final Not symbol) throws UnexpectedInputException {
        return getPrev()
            // reduce AtomicExpressionOfAny . -> UnaryExpressionOfAny (arity 1)
            .visitUnaryExpressionOfAny(getFactory().is3(getNode()))
            .visitNot(symbol);
    }

    @Override
    public State visitIn(final In symbol) throws UnexpectedInputException {
        return getPrev()
            // reduce AtomicExpressionOfAny . -> UnaryExpressionOfAny (arity 1)
            .visitUnaryExpressionOfAny(getFactory().is3(getNode()))
            .visitIn(symbol);
    }

    /**
     * Tilda is a reduce lookahead here and in StateAtomicExpressionOfAny128, but not in
     * StateAtomicExpressionOfAny110, 12 or 132.
     */
    @Override
    public State visitTilda(final Tilda symbol) throws UnexpectedInputException {
        return getPrev()
            // reduce AtomicExpressionOfAny . -> UnaryExpressionOfAny (arity 1)
            .visitUnaryExpressionOfAny(getFactory().is3(getNode()))
            .visitTilda(symbol);
    }

    @Override
    public State visitGt(final Gt symbol) throws UnexpectedInputException {
        return getPrev()
            // reduce AtomicExpressionOfAny . -> UnaryExpressionOfAny (arity 1)
            .visitUnaryExpressionOfAny(getFactory().is3(getNode()))
            .visitGt(symbol);
    }

    @Override
    public State visitLt(final Lt symbol) throws UnexpectedInputException {
        return getPrev()
            // reduce AtomicExpressionOfAny . -> UnaryExpressionOfAny (arity 1)
            .visitUnaryExpressionOfAny(getFactory().is3(getNode()))
            .visitLt(symbol);
    }

    @Override
    public State visitGtEqual(final GtEqual symbol) throws UnexpectedInputException {
        return getPrev()
            // reduce AtomicExpressionOfAny . -> UnaryExpressionOfAny (arity 1)
            .visitUnaryExpressionOfAny(getFactory().is3(getNode()))
            .visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(final LtEqual symbol) throws UnexpectedInputException {
        return getPrev()
            // reduce AtomicExpressionOfAny . -> UnaryExpressionOfAny (arity 1)
            .visitUnaryExpressionOfAny(getFactory().is3(getNode()))
            .visitLtEqual(symbol);
    }

    /**
     * End of input also reduces rather than ending the parse here. The goto state returned by prev
     * is the one that decides what End means.
     */
    @Override
    public State visitEnd(final End symbol) throws UnexpectedInputException {
        return getPrev()
            // reduce AtomicExpressionOfAny . -> UnaryExpressionOfAny (arity 1)
            .visitUnaryExpressionOfAny(getFactory().is3(getNode()))
            .visitEnd(symbol);
    }

    @Override
    public State visitToken(@Named("as") final Token symbol) throws UnexpectedInputException {
        return getPrev()
            // reduce AtomicExpressionOfAny . -> UnaryExpressionOfAny (arity 1)
            .visitUnaryExpressionOfAny(getFactory().is3(getNode()))
            .visitToken(symbol);
    }

    @Override
    public State visitOr(final Or symbol) throws UnexpectedInputException {
        return getPrev()
            // reduce AtomicExpressionOfAny . -> UnaryExpressionOfAny (arity 1)
            .visitUnaryExpressionOfAny(getFactory().is3(getNode()))
            .visitOr(symbol);
    }

    @Override
    public State visitAnd(final And symbol) throws UnexpectedInputException {
        return getPrev()
            // reduce AtomicExpressionOfAny . -> UnaryExpressionOfAny (arity 1)
            .visitUnaryExpressionOfAny(getFactory().is3(getNode()))
            .visitAnd(symbol);
    }

    @Override
    public State visitPlus(final Plus symbol) throws UnexpectedInputException {
        return getPrev()
            // reduce AtomicExpressionOfAny . -> UnaryExpressionOfAny (arity 1)
            .visitUnaryExpressionOfAny(getFactory().is3(getNode()))
            .visitPlus(symbol);
    }

    @Override
    public State visitMinus(final Minus symbol) throws UnexpectedInputException {
        return getPrev()
            // reduce AtomicExpressionOfAny . -> UnaryExpressionOfAny (arity 1)
            .visitUnaryExpressionOfAny(getFactory().is3(getNode()))
            .visitMinus(symbol);
    }

    @Override
    public State visitStar(final Star symbol) throws UnexpectedInputException {
        return getPrev()
            // reduce AtomicExpressionOfAny . -> UnaryExpressionOfAny (arity 1)
            .visitUnaryExpressionOfAny(getFactory().is3(getNode()))
            .visitStar(symbol);
    }

    @Override
    public State visitSl(final Sl symbol) throws UnexpectedInputException {
        return getPrev()
            // reduce AtomicExpressionOfAny . -> UnaryExpressionOfAny (arity 1)
            .visitUnaryExpressionOfAny(getFactory().is3(getNode()))
            .visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named("%") final Token symbol) throws UnexpectedInputException {
        return getPrev()
            // reduce AtomicExpressionOfAny . -> UnaryExpressionOfAny (arity 1)
            .visitUnaryExpressionOfAny(getFactory().is3(getNode()))
            .visitToken$(symbol);
    }

    /**
     * A Comma reduces as well, so an expression that is followed by a separator is finished as a
     * UnaryExpressionOfAny before the Comma is handled.
     */
    @Override
    public State visitComma(final Comma symbol) throws UnexpectedInputException {
        return getPrev()
            // reduce AtomicExpressionOfAny . -> UnaryExpressionOfAny (arity 1)
            .visitUnaryExpressionOfAny(getFactory().is3(getNode()))
            .visitComma(symbol);
    }

    /**
     * This is the only shift in this state. The Dot becomes a new StateDot1 whose prev is this
     * state, so the atomic expression stays on the stack beneath it instead of being reduced; for
     * a.b, a is kept here while the Dot is processed. No reduce runs, so no
     * UnexpectedInputException is declared.
     */
    @Override
    public State visitDot(final Dot symbol) {
        return new StateDot1(
            getFactory(),
            symbol,
            this
        );
    }

    /**
     * Returns the single node this state contributes to the parse stack, as a fixed-size list from
     * Arrays.asList.
     */
    public List<Object> stack() {
        return Arrays.asList(
            getNode()
        );
    }
}
