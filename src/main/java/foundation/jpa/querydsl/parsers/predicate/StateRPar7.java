/*
 * Keeps a closing parenthesis on top of three StackState frames holding a Token, an LPar and an
 * Expression, and reduces the four nodes to an atomic expression through the factory's is1 method.
 * Each of the nineteen visit overrides does the same walk: it follows getPrev three times and
 * builds the node with is1 in source order. It then gives that node to the state under the Token
 * through visitAtomicExpressionOfAny and replays the unchanged lookahead on the state that call
 * returns. The overrides differ only in which lookahead they accept and forward, and stack()
 * reports the four nodes without reducing.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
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
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * Parser state after "Token ( Expression )"; on a lookahead symbol it reduces
 * the four stacked nodes to an atomic expression and passes the symbol on.
 */
public class StateRPar7 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

    /**
     * prev must be the Expression frame whose chain continues with LPar and then Token. The nested
     * generic type records that shape, and every visit method relies on it when it walks down
     * three links.
     */
    public StateRPar7(QueryRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * With Token, '(', an Expression and ')' on the stack and '=' as lookahead, the four nodes
     * first become one atomic expression. Only then is the Equal handed on, so it follows a single
     * node rather than the parenthesised pieces.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // The raw cast lets getPrev's result be assigned to the exact nested type. Its generic
        // arguments are not checked at runtime.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> ess = (StackState)getPrev();
        StackState<LPar, StackState<Token, ? extends State>> ess2 = ess.getPrev();
        StackState<Token, ? extends State> ess3 = ess2.getPrev();
        // prev is the state that was active before the Token was shifted. The reduced node goes to
        // it because its atomic-expression goto decides where parsing continues.
        State prev = ess3.getPrev();
        // visitAtomicExpressionOfAny returns the goto state, and only that state sees the
        // lookahead. The reduction itself consumes no input symbol.
        return prev
                .visitAtomicExpressionOfAny(getFactory().is1(
                        ess3.getNode(),
                        ess2.getNode(),
                        ess.getNode(),
                        getNode()))
                .visitEqual(symbol);
    }

    /**
     * ExclEqual is handled exactly like Equal: reduce, then forward. The comparison therefore
     * applies to the finished atomic expression.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> ess = (StackState)getPrev();
        StackState<LPar, StackState<Token, ? extends State>> ess2 = ess.getPrev();
        StackState<Token, ? extends State> ess3 = ess2.getPrev();
        State prev = ess3.getPrev();
        return prev
                .visitAtomicExpressionOfAny(getFactory().is1(
                        ess3.getNode(),
                        ess2.getNode(),
                        ess.getNode(),
                        getNode()))
                .visitExclEqual(symbol);
    }

    /**
     * An Is lookahead also closes the group first. The state reached through the atomic-expression
     * goto then takes the Is as its next symbol.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> ess = (StackState)getPrev();
        StackState<LPar, StackState<Token, ? extends State>> ess2 = ess.getPrev();
        StackState<Token, ? extends State> ess3 = ess2.getPrev();
        State prev = ess3.getPrev();
        return prev
                .visitAtomicExpressionOfAny(getFactory().is1(
                        ess3.getNode(),
                        ess2.getNode(),
                        ess.getNode(),
                        getNode()))
                .visitIs(symbol);
    }

    /**
     * Not is forwarded unchanged after the reduction. Whether Not is accepted at that point is
     * decided by the goto state, not here.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> ess = (StackState)getPrev();
        StackState<LPar, StackState<Token, ? extends State>> ess2 = ess.getPrev();
        StackState<Token, ? extends State> ess3 = ess2.getPrev();
        State prev = ess3.getPrev();
        return prev
                .visitAtomicExpressionOfAny(getFactory().is1(
                        ess3.getNode(),
                        ess2.getNode(),
                        ess.getNode(),
                        getNode()))
                .visitNot(symbol);
    }

    /**
     * In is forwarded after the reduction, so any construct the In begins gets the whole group as
     * one preceding node.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> ess = (StackState)getPrev();
        StackState<LPar, StackState<Token, ? extends State>> ess2 = ess.getPrev();
        StackState<Token, ? extends State> ess3 = ess2.getPrev();
        State prev = ess3.getPrev();
        return prev
                .visitAtomicExpressionOfAny(getFactory().is1(
                        ess3.getNode(),
                        ess2.getNode(),
                        ess.getNode(),
                        getNode()))
                .visitIn(symbol);
    }

    /**
     * Tilda follows the same reduce-then-forward order. This state never shifts a symbol itself;
     * it always returns what the forwarded call returns.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> ess = (StackState)getPrev();
        StackState<LPar, StackState<Token, ? extends State>> ess2 = ess.getPrev();
        StackState<Token, ? extends State> ess3 = ess2.getPrev();
        State prev = ess3.getPrev();
        return prev
                .visitAtomicExpressionOfAny(getFactory().is1(
                        ess3.getNode(),
                        ess2.getNode(),
                        ess.getNode(),
                        getNode()))
                .visitTilda(symbol);
    }

    /**
     * Gt triggers the same four-node reduction. Every handler in this class has an identical body
     * apart from the forwarded call, so a change to the reduction must be copied to all nineteen.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> ess = (StackState)getPrev();
        StackState<LPar, StackState<Token, ? extends State>> ess2 = ess.getPrev();
        StackState<Token, ? extends State> ess3 = ess2.getPrev();
        State prev = ess3.getPrev();
        return prev
                .visitAtomicExpressionOfAny(getFactory().is1(
                        ess3.getNode(),
                        ess2.getNode(),
                        ess.getNode(),
                        getNode()))
                .visitGt(symbol);
    }

    /**
     * Lt is handled like Gt: the group is reduced before the lookahead reaches the goto state.
     */
    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> ess = (StackState)getPrev();
        StackState<LPar, StackState<Token, ? extends State>> ess2 = ess.getPrev();
        StackState<Token, ? extends State> ess3 = ess2.getPrev();
        State prev = ess3.getPrev();
        return prev
                .visitAtomicExpressionOfAny(getFactory().is1(
                        ess3.getNode(),
                        ess2.getNode(),
                        ess.getNode(),
                        getNode()))
                .visitLt(symbol);
    }

    /**
     * GtEqual arrives as one symbol, so no Gt/Equal split is involved here. It is forwarded whole
     * after the reduction.
     */
    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> ess = (StackState)getPrev();
        StackState<LPar, StackState<Token, ? extends State>> ess2 = ess.getPrev();
        StackState<Token, ? extends State> ess3 = ess2.getPrev();
        State prev = ess3.getPrev();
        return prev
                .visitAtomicExpressionOfAny(getFactory().is1(
                        ess3.getNode(),
                        ess2.getNode(),
                        ess.getNode(),
                        getNode()))
                .visitGtEqual(symbol);
    }

    /**
     * LtEqual mirrors GtEqual: build the atomic expression first, then replay the symbol on the
     * returned state.
     */
    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> ess = (StackState)getPrev();
        StackState<LPar, StackState<Token, ? extends State>> ess2 = ess.getPrev();
        StackState<Token, ? extends State> ess3 = ess2.getPrev();
        State prev = ess3.getPrev();
        return prev
                .visitAtomicExpressionOfAny(getFactory().is1(
                        ess3.getNode(),
                        ess2.getNode(),
                        ess.getNode(),
                        getNode()))
                .visitLtEqual(symbol);
    }

    /**
     * At End the group is still reduced and End is then replayed. The end of input therefore
     * reaches the goto state with the atomic expression already built.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> ess = (StackState)getPrev();
        StackState<LPar, StackState<Token, ? extends State>> ess2 = ess.getPrev();
        StackState<Token, ? extends State> ess3 = ess2.getPrev();
        State prev = ess3.getPrev();
        return prev
                .visitAtomicExpressionOfAny(getFactory().is1(
                        ess3.getNode(),
                        ess2.getNode(),
                        ess.getNode(),
                        getNode()))
                .visitEnd(symbol);
    }

    /**
     * Or never sees the four raw nodes, only the single atomic expression built from them by is1.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> ess = (StackState)getPrev();
        StackState<LPar, StackState<Token, ? extends State>> ess2 = ess.getPrev();
        StackState<Token, ? extends State> ess3 = ess2.getPrev();
        State prev = ess3.getPrev();
        return prev
                .visitAtomicExpressionOfAny(getFactory().is1(
                        ess3.getNode(),
                        ess2.getNode(),
                        ess.getNode(),
                        getNode()))
                .visitOr(symbol);
    }

    /**
     * And is forwarded after the reduction, like Or. Any grouping between And and Or is decided by
     * the states that receive it.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> ess = (StackState)getPrev();
        StackState<LPar, StackState<Token, ? extends State>> ess2 = ess.getPrev();
        StackState<Token, ? extends State> ess3 = ess2.getPrev();
        State prev = ess3.getPrev();
        return prev
                .visitAtomicExpressionOfAny(getFactory().is1(
                        ess3.getNode(),
                        ess2.getNode(),
                        ess.getNode(),
                        getNode()))
                .visitAnd(symbol);
    }

    /**
     * Plus follows the reduction, so an addition after the group takes the whole atomic expression
     * as one operand.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> ess = (StackState)getPrev();
        StackState<LPar, StackState<Token, ? extends State>> ess2 = ess.getPrev();
        StackState<Token, ? extends State> ess3 = ess2.getPrev();
        State prev = ess3.getPrev();
        return prev
                .visitAtomicExpressionOfAny(getFactory().is1(
                        ess3.getNode(),
                        ess2.getNode(),
                        ess.getNode(),
                        getNode()))
                .visitPlus(symbol);
    }

    /**
     * Minus is treated like Plus, and the reduced node reaches the goto state before the Minus
     * does.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> ess = (StackState)getPrev();
        StackState<LPar, StackState<Token, ? extends State>> ess2 = ess.getPrev();
        StackState<Token, ? extends State> ess3 = ess2.getPrev();
        State prev = ess3.getPrev();
        return prev
                .visitAtomicExpressionOfAny(getFactory().is1(
                        ess3.getNode(),
                        ess2.getNode(),
                        ess.getNode(),
                        getNode()))
                .visitMinus(symbol);
    }

    /**
     * Star gets the same reduce-then-forward handling. The four nodes are folded before the goto
     * state sees the symbol.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> ess = (StackState)getPrev();
        StackState<LPar, StackState<Token, ? extends State>> ess2 = ess.getPrev();
        StackState<Token, ? extends State> ess3 = ess2.getPrev();
        State prev = ess3.getPrev();
        return prev
                .visitAtomicExpressionOfAny(getFactory().is1(
                        ess3.getNode(),
                        ess2.getNode(),
                        ess.getNode(),
                        getNode()))
                .visitStar(symbol);
    }

    /**
     * Sl is forwarded after the reduction, exactly as the other operator lookaheads are.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> ess = (StackState)getPrev();
        StackState<LPar, StackState<Token, ? extends State>> ess2 = ess.getPrev();
        StackState<Token, ? extends State> ess3 = ess2.getPrev();
        State prev = ess3.getPrev();
        return prev
                .visitAtomicExpressionOfAny(getFactory().is1(
                        ess3.getNode(),
                        ess2.getNode(),
                        ess.getNode(),
                        getNode()))
                .visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> ess = (StackState)getPrev();
        StackState<LPar, StackState<Token, ? extends State>> ess2 = ess.getPrev();
        StackState<Token, ? extends State> ess3 = ess2.getPrev();
        State prev = ess3.getPrev();
        return prev
                .visitAtomicExpressionOfAny(getFactory().is1(
                        ess3.getNode(),
                        ess2.getNode(),
                        ess.getNode(),
                        getNode()))
                .visitToken(symbol);
    }

    /**
     * A Dot after the group is also forwarded after the reduction, so whatever follows the dot
     * attaches to the atomic expression as a whole.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> ess = (StackState)getPrev();
        StackState<LPar, StackState<Token, ? extends State>> ess2 = ess.getPrev();
        StackState<Token, ? extends State> ess3 = ess2.getPrev();
        State prev = ess3.getPrev();
        return prev
                .visitAtomicExpressionOfAny(getFactory().is1(
                        ess3.getNode(),
                        ess2.getNode(),
                        ess.getNode(),
                        getNode()))
                .visitDot(symbol);
    }

    /**
     * Returns Token, LPar, Expression and RPar bottom to top, the order is1 receives. Unlike the
     * visit methods, it does not reduce and leaves out the state below the Token frame.
     */
    public List<Object> stack() {
		StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> ess = (StackState)getPrev();
		StackState<LPar, StackState<Token, ? extends State>> ess2 = ess.getPrev();
		StackState<Token, ? extends State> ess3 = ess2.getPrev();
		return Arrays.asList(
					new Object[] {	ess3.getNode(),
					ess2.getNode(),
					ess.getNode(),
					getNode()
		});
	}
}
