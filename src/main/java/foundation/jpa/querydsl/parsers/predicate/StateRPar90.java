/*
 * Handles the parser state reached right after a closing parenthesis, when the stack holds a
 * Token, an LPar, an Expression and this RPar. For each lookahead symbol it accepts, it reduces
 * those four nodes through QueryRules.is3. It gives the value that is3 builds to the state found
 * below the Token, via visitAtomicExpressionOfAny. It then hands the same lookahead to whatever
 * state that returns. Every visit method repeats one pattern: walk three links down the chain,
 * reduce, then re-dispatch the symbol. Only stack() differs, since it reports the four nodes
 * without reducing them.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.jpa.querydsl.parsers.When;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Else;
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
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic arguments record the stack shape, read downward from this entry: RPar,
 * Expression, LPar, Token, then any State. Because of this, each getPrev call below returns a
 * typed entry and needs no cast.
 */
public class StateRPar90 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>>  {
    /**
     * The caller must pass a chain whose top three entries are, in order from the top, an
     * Expression, an LPar and a Token. The getPrev walks in every method rely on that shape and do
     * not check it.
     */
    public StateRPar90(QueryRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * On Equal the four top entries are reduced, and the Equal is replayed rather than consumed
     * here. The state that eventually shifts it is the one reached after the reduction.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // prev5 is the entry directly beneath this one and carries the Expression that sat between
        // the parentheses.
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev5 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev6 = prev5.getPrev();
        // prev7 carries the Token that came before the opening parenthesis; it is the deepest of
        // the four nodes being reduced.
        StackState<Token, ? extends State> prev7 = prev6.getPrev();
        // prev5d lies below all four reduced entries. Continuing from it drops this state, prev5,
        // prev6 and prev7 from the chain that the returned state builds on.
        State prev5d = prev7.getPrev();
        // Trace for the stack Token t, LPar, Expression e, RPar with Equal as lookahead: is3(t,
        // '(', e, ')') receives the nodes from deepest to top.
        // prev5d.visitAtomicExpressionOfAny(result) yields the next state, and that state's
        // visitEqual then handles the Equal.
        return prev5d.visitAtomicExpressionOfAny(this.getFactory().is3(prev7.getNode(), prev6.getNode(), prev5.getNode(), getNode())).visitEqual(symbol);
    }

    /**
     * ExclEqual takes the same reduction as Equal; the symbol goes unchanged to the state produced
     * after is3.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev5 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev6 = prev5.getPrev();
        StackState<Token, ? extends State> prev7 = prev6.getPrev();
        State prev5d = prev7.getPrev();
        return prev5d.visitAtomicExpressionOfAny(this.getFactory().is3(prev7.getNode(), prev6.getNode(), prev5.getNode(), getNode())).visitExclEqual(symbol);
    }

    /**
     * Is lookahead: the parenthesised form is closed off before the Is is examined, so the operand
     * it follows is already one reduced value.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev5 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev6 = prev5.getPrev();
        StackState<Token, ? extends State> prev7 = prev6.getPrev();
        State prev5d = prev7.getPrev();
        return prev5d.visitAtomicExpressionOfAny(this.getFactory().is3(prev7.getNode(), prev6.getNode(), prev5.getNode(), getNode())).visitIs(symbol);
    }

    /**
     * Not lookahead: reduces the four nodes first, then the state from visitAtomicExpressionOfAny
     * decides how Not is handled.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev5 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev6 = prev5.getPrev();
        StackState<Token, ? extends State> prev7 = prev6.getPrev();
        State prev5d = prev7.getPrev();
        return prev5d.visitAtomicExpressionOfAny(this.getFactory().is3(prev7.getNode(), prev6.getNode(), prev5.getNode(), getNode())).visitNot(symbol);
    }

    /**
     * In lookahead: same reduce-and-replay; the In symbol itself is not stored in any node passed
     * to is3.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev5 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev6 = prev5.getPrev();
        StackState<Token, ? extends State> prev7 = prev6.getPrev();
        State prev5d = prev7.getPrev();
        return prev5d.visitAtomicExpressionOfAny(this.getFactory().is3(prev7.getNode(), prev6.getNode(), prev5.getNode(), getNode())).visitIn(symbol);
    }

    /**
     * Tilda lookahead: reduced exactly as for Equal, then the Tilda is passed on.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev5 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev6 = prev5.getPrev();
        StackState<Token, ? extends State> prev7 = prev6.getPrev();
        State prev5d = prev7.getPrev();
        return prev5d.visitAtomicExpressionOfAny(this.getFactory().is3(prev7.getNode(), prev6.getNode(), prev5.getNode(), getNode())).visitTilda(symbol);
    }

    /**
     * Gt lookahead: the four-node reduction happens before the comparison symbol reaches the next
     * state.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev5 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev6 = prev5.getPrev();
        StackState<Token, ? extends State> prev7 = prev6.getPrev();
        State prev5d = prev7.getPrev();
        return prev5d.visitAtomicExpressionOfAny(this.getFactory().is3(prev7.getNode(), prev6.getNode(), prev5.getNode(), getNode())).visitGt(symbol);
    }

    /**
     * Lt lookahead: identical walk and is3 call; only the final visitLt differs.
     */
    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev5 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev6 = prev5.getPrev();
        StackState<Token, ? extends State> prev7 = prev6.getPrev();
        State prev5d = prev7.getPrev();
        return prev5d.visitAtomicExpressionOfAny(this.getFactory().is3(prev7.getNode(), prev6.getNode(), prev5.getNode(), getNode())).visitLt(symbol);
    }

    /**
     * GtEqual lookahead: reduces, then forwards GtEqual to the resulting state.
     */
    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev5 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev6 = prev5.getPrev();
        StackState<Token, ? extends State> prev7 = prev6.getPrev();
        State prev5d = prev7.getPrev();
        return prev5d.visitAtomicExpressionOfAny(this.getFactory().is3(prev7.getNode(), prev6.getNode(), prev5.getNode(), getNode())).visitGtEqual(symbol);
    }

    /**
     * LtEqual lookahead: reduces, then forwards LtEqual to the resulting state.
     */
    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev5 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev6 = prev5.getPrev();
        StackState<Token, ? extends State> prev7 = prev6.getPrev();
        State prev5d = prev7.getPrev();
        return prev5d.visitAtomicExpressionOfAny(this.getFactory().is3(prev7.getNode(), prev6.getNode(), prev5.getNode(), getNode())).visitLtEqual(symbol);
    }

    /**
     * Else lookahead: the closed group is reduced first, so the value produced by is3 ends
     * whatever preceded the Else.
     */
    @Override
    public State visitElse(Else symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev5 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev6 = prev5.getPrev();
        StackState<Token, ? extends State> prev7 = prev6.getPrev();
        State prev5d = prev7.getPrev();
        return prev5d.visitAtomicExpressionOfAny(this.getFactory().is3(prev7.getNode(), prev6.getNode(), prev5.getNode(), getNode())).visitElse(symbol);
    }

    /**
     * When lookahead: When comes from the parsers package, not the common symbols, yet it is
     * reduced the same way.
     */
    @Override
    public State visitWhen(When symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev5 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev6 = prev5.getPrev();
        StackState<Token, ? extends State> prev7 = prev6.getPrev();
        State prev5d = prev7.getPrev();
        return prev5d.visitAtomicExpressionOfAny(this.getFactory().is3(prev7.getNode(), prev6.getNode(), prev5.getNode(), getNode())).visitWhen(symbol);
    }

    /**
     * Or lookahead: the reduction always happens; no precedence check is made here, so any such
     * choice belongs to the state reached afterwards.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev5 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev6 = prev5.getPrev();
        StackState<Token, ? extends State> prev7 = prev6.getPrev();
        State prev5d = prev7.getPrev();
        return prev5d.visitAtomicExpressionOfAny(this.getFactory().is3(prev7.getNode(), prev6.getNode(), prev5.getNode(), getNode())).visitOr(symbol);
    }

    /**
     * And lookahead: same reduce-and-replay as Or.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev5 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev6 = prev5.getPrev();
        StackState<Token, ? extends State> prev7 = prev6.getPrev();
        State prev5d = prev7.getPrev();
        return prev5d.visitAtomicExpressionOfAny(this.getFactory().is3(prev7.getNode(), prev6.getNode(), prev5.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * Plus lookahead: reduces the four nodes, then the returned state receives Plus.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev5 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev6 = prev5.getPrev();
        StackState<Token, ? extends State> prev7 = prev6.getPrev();
        State prev5d = prev7.getPrev();
        return prev5d.visitAtomicExpressionOfAny(this.getFactory().is3(prev7.getNode(), prev6.getNode(), prev5.getNode(), getNode())).visitPlus(symbol);
    }

    /**
     * Minus lookahead: reduces the four nodes, then the returned state receives Minus.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev5 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev6 = prev5.getPrev();
        StackState<Token, ? extends State> prev7 = prev6.getPrev();
        State prev5d = prev7.getPrev();
        return prev5d.visitAtomicExpressionOfAny(this.getFactory().is3(prev7.getNode(), prev6.getNode(), prev5.getNode(), getNode())).visitMinus(symbol);
    }

    /**
     * Star lookahead: same pattern, with visitStar at the end.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev5 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev6 = prev5.getPrev();
        StackState<Token, ? extends State> prev7 = prev6.getPrev();
        State prev5d = prev7.getPrev();
        return prev5d.visitAtomicExpressionOfAny(this.getFactory().is3(prev7.getNode(), prev6.getNode(), prev5.getNode(), getNode())).visitStar(symbol);
    }

    /**
     * Sl lookahead: same pattern, with visitSl at the end.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev5 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev6 = prev5.getPrev();
        StackState<Token, ? extends State> prev7 = prev6.getPrev();
        State prev5d = prev7.getPrev();
        return prev5d.visitAtomicExpressionOfAny(this.getFactory().is3(prev7.getNode(), prev6.getNode(), prev5.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev5 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev6 = prev5.getPrev();
        StackState<Token, ? extends State> prev7 = prev6.getPrev();
        State prev5d = prev7.getPrev();
        return prev5d.visitAtomicExpressionOfAny(this.getFactory().is3(prev7.getNode(), prev6.getNode(), prev5.getNode(), getNode())).visitToken(symbol);
    }

    /**
     * Dot lookahead: reduces the group first, so the Dot is applied by the next state to the value
     * built by is3.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev5 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev6 = prev5.getPrev();
        StackState<Token, ? extends State> prev7 = prev6.getPrev();
        State prev5d = prev7.getPrev();
        return prev5d.visitAtomicExpressionOfAny(this.getFactory().is3(prev7.getNode(), prev6.getNode(), prev5.getNode(), getNode())).visitDot(symbol);
    }

    /**
     * Walks the same three links as the visit methods but calls no factory method and moves to no
     * new state, so it leaves the chain unchanged.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev5 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> prev6 = prev5.getPrev();
        StackState<Token, ? extends State> prev7 = prev6.getPrev();
        // The list holds only the four nodes that this state would reduce.
        return Arrays.asList(prev7.getNode(), prev6.getNode(), prev5.getNode(), getNode());
    }
}
