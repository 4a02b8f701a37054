/*
 * Handles the parser's position right after the closing parenthesis of the sequence identifier,
 * left parenthesis, expression list, right parenthesis. Each stack entry is a StackState holding
 * one node and a link to the entry below it, and the nested generic type of this class spells out
 * that four-entry shape, so walking down needs no casts. For every lookahead symbol it overrides,
 * it reduces. It walks down the four links, passes the four nodes to the SelectRules factory's is
 * method and hands the result to the state beneath them as an atomic expression. It then replays
 * the same lookahead on whatever state that call returns. The stack method exposes the four
 * pending nodes without reducing.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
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
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * An instance is always the top entry. The type arguments fix the layout: directly below sits the
 * expression list, then the LPar, then the Identifier, and below those any State, which is where
 * every reduction here returns to.
 */
public class StateRPar49 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>>> {
    /**
     * prev must already hold the list, LPar and Identifier in that order, since the constructor's
     * parameter type demands it. The factory goes to StackState, and each reduction fetches it
     * again through getFactory.
     */
    public StateRPar49(SelectRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * A reduction, not a shift: Equal is not stored here. For input like f(a, b) = 1, seeing =
     * with RPar on top means f(a, b) is complete, so it must become one expression before the
     * comparison can be built.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // Walks the stack top-down, one getPrev per level, so StackState1 holds the list,
        // StackState2 the LPar and StackState3 the Identifier.
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> StackState1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> StackState2 = StackState1.getPrev();
        StackState<Identifier, ? extends State> StackState3 = StackState2.getPrev();
        // This is the state that was active before the identifier was read. It becomes current
        // again once the four entries are replaced by a single expression, so the stack shrinks by
        // three (four popped, one pushed) before Equal is replayed.
        State prev = StackState3.getPrev();
        // Nodes reach is in source order, bottom to top, the same order stack returns. Equal must
        // be visited on the returned state, not on prev, because that state holds the new
        // expression and may shift Equal or reduce further; visiting prev would drop the
        // expression.
        return prev.visitAtomicExpressionOfAny(getFactory().is(StackState3.getNode(), StackState2.getNode(), StackState1.getNode(), getNode()))
                .visitEqual(symbol);
    }

    /**
     * Same reduction as for Equal, with only the replayed symbol differing, so the finished
     * expression ends up as the left operand of the not-equal comparison.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> StackState1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> StackState2 = StackState1.getPrev();
        StackState<Identifier, ? extends State> StackState3 = StackState2.getPrev();
        State prev = StackState3.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(StackState3.getNode(), StackState2.getNode(), StackState1.getNode(), getNode()))
                .visitExclEqual(symbol);
    }

    /**
     * Reduces first, so an Is that follows the closing parenthesis applies to the whole
     * parenthesised construct rather than to any fragment of it.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> StackState1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> StackState2 = StackState1.getPrev();
        StackState<Identifier, ? extends State> StackState3 = StackState2.getPrev();
        State prev = StackState3.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(StackState3.getNode(), StackState2.getNode(), StackState1.getNode(), getNode()))
                .visitIs(symbol);
    }

    /**
     * Not is only replayed here, never consumed. Whatever follows it is parsed by the state that
     * now holds the reduced expression.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> StackState1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> StackState2 = StackState1.getPrev();
        StackState<Identifier, ? extends State> StackState3 = StackState2.getPrev();
        State prev = StackState3.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(StackState3.getNode(), StackState2.getNode(), StackState1.getNode(), getNode()))
                .visitNot(symbol);
    }

    /**
     * In triggers the same four-node reduction before the state below decides how to continue with
     * it.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> StackState1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> StackState2 = StackState1.getPrev();
        StackState<Identifier, ? extends State> StackState3 = StackState2.getPrev();
        State prev = StackState3.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(StackState3.getNode(), StackState2.getNode(), StackState1.getNode(), getNode()))
                .visitIn(symbol);
    }

    /**
     * Tilda is handled like the comparison operators: reduce the call form first, then replay the
     * symbol.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> StackState1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> StackState2 = StackState1.getPrev();
        StackState<Identifier, ? extends State> StackState3 = StackState2.getPrev();
        State prev = StackState3.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(StackState3.getNode(), StackState2.getNode(), StackState1.getNode(), getNode()))
                .visitTilda(symbol);
    }

    /**
     * Each ordering comparison (Gt, Lt, GtEqual, LtEqual) follows the Equal pattern; the only
     * difference between these methods is the visit method used to replay the lookahead.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> StackState1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> StackState2 = StackState1.getPrev();
        StackState<Identifier, ? extends State> StackState3 = StackState2.getPrev();
        State prev = StackState3.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(StackState3.getNode(), StackState2.getNode(), StackState1.getNode(), getNode()))
                .visitGt(symbol);
    }

    /**
     * Reduces f(...) before the Lt is handed on, so it lands on the left of the comparison.
     */
    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> StackState1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> StackState2 = StackState1.getPrev();
        StackState<Identifier, ? extends State> StackState3 = StackState2.getPrev();
        State prev = StackState3.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(StackState3.getNode(), StackState2.getNode(), StackState1.getNode(), getNode()))
                .visitLt(symbol);
    }

    /**
     * Same four-level walk; GtEqual is replayed after the reduction.
     */
    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> StackState1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> StackState2 = StackState1.getPrev();
        StackState<Identifier, ? extends State> StackState3 = StackState2.getPrev();
        State prev = StackState3.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(StackState3.getNode(), StackState2.getNode(), StackState1.getNode(), getNode()))
                .visitGtEqual(symbol);
    }

    /**
     * Same four-level walk; LtEqual is replayed after the reduction.
     */
    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> StackState1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> StackState2 = StackState1.getPrev();
        StackState<Identifier, ? extends State> StackState3 = StackState2.getPrev();
        State prev = StackState3.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(StackState3.getNode(), StackState2.getNode(), StackState1.getNode(), getNode()))
                .visitLtEqual(symbol);
    }

    /**
     * Then also ends the call form, so the reduced expression is complete before the state below
     * handles Then.
     */
    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> StackState1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> StackState2 = StackState1.getPrev();
        StackState<Identifier, ? extends State> StackState3 = StackState2.getPrev();
        State prev = StackState3.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(StackState3.getNode(), StackState2.getNode(), StackState1.getNode(), getNode()))
                .visitThen(symbol);
    }

    /**
     * For f(x) or g(y), the first call is reduced here when Or arrives; g(y) is reduced later by
     * its own instance of this state when the next lookahead is seen.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> StackState1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> StackState2 = StackState1.getPrev();
        StackState<Identifier, ? extends State> StackState3 = StackState2.getPrev();
        State prev = StackState3.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(StackState3.getNode(), StackState2.getNode(), StackState1.getNode(), getNode()))
                .visitOr(symbol);
    }

    /**
     * And reduces exactly as Or does. Any precedence between the two is left to the states reached
     * after the reduction, not decided here.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> StackState1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> StackState2 = StackState1.getPrev();
        StackState<Identifier, ? extends State> StackState3 = StackState2.getPrev();
        State prev = StackState3.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(StackState3.getNode(), StackState2.getNode(), StackState1.getNode(), getNode()))
                .visitAnd(symbol);
    }

    /**
     * Arithmetic lookaheads (Plus, Minus, Star, Sl and %) also end the call form, so the reduced
     * expression can serve as an operand.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> StackState1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> StackState2 = StackState1.getPrev();
        StackState<Identifier, ? extends State> StackState3 = StackState2.getPrev();
        State prev = StackState3.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(StackState3.getNode(), StackState2.getNode(), StackState1.getNode(), getNode()))
                .visitPlus(symbol);
    }

    /**
     * Same reduction; Minus is replayed on the state holding the new expression.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> StackState1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> StackState2 = StackState1.getPrev();
        StackState<Identifier, ? extends State> StackState3 = StackState2.getPrev();
        State prev = StackState3.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(StackState3.getNode(), StackState2.getNode(), StackState1.getNode(), getNode()))
                .visitMinus(symbol);
    }

    /**
     * Same reduction; Star is replayed on the state holding the new expression.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> StackState1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> StackState2 = StackState1.getPrev();
        StackState<Identifier, ? extends State> StackState3 = StackState2.getPrev();
        State prev = StackState3.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(StackState3.getNode(), StackState2.getNode(), StackState1.getNode(), getNode()))
                .visitStar(symbol);
    }

    /**
     * Same reduction; Sl is replayed on the state holding the new expression.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> StackState1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> StackState2 = StackState1.getPrev();
        StackState<Identifier, ? extends State> StackState3 = StackState2.getPrev();
        State prev = StackState3.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(StackState3.getNode(), StackState2.getNode(), StackState1.getNode(), getNode()))
                .visitSl(symbol);
    }

    /**
     * The percent sign has no dedicated symbol class, so it arrives as a plain Token named "%"
     * through the Named annotation. The reduction is identical to the other operators.
     */
    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> StackState1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> StackState2 = StackState1.getPrev();
        StackState<Identifier, ? extends State> StackState3 = StackState2.getPrev();
        State prev = StackState3.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(StackState3.getNode(), StackState2.getNode(), StackState1.getNode(), getNode()))
                .visitToken$(symbol);
    }

    /**
     * Dot triggers the reduction too, so a dot right after the closing parenthesis continues from
     * the finished expression. The state returned by visitAtomicExpressionOfAny decides what
     * follows.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> StackState1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> StackState2 = StackState1.getPrev();
        StackState<Identifier, ? extends State> StackState3 = StackState2.getPrev();
        State prev = StackState3.getPrev();
        return prev.visitAtomicExpressionOfAny(getFactory().is(StackState3.getNode(), StackState2.getNode(), StackState1.getNode(), getNode()))
                .visitDot(symbol);
    }

    /**
     * Lists the pending nodes bottom to top without popping or reducing, so calling it leaves the
     * parser where it was. Arrays.asList gives a fixed-size list: add or remove throws, and
     * setting an element does not change the StackState entries.
     */
    public List<Object> stack() {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> StackState1 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> StackState2 = StackState1.getPrev();
        StackState<Identifier, ? extends State> StackState3 = StackState2.getPrev();
        return Arrays.asList(StackState3.getNode(), StackState2.getNode(), StackState1.getNode(), getNode());
    }
}
