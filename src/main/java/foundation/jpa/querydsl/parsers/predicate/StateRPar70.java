/*
 * Implements one parser state of a stack-based shift-reduce parser for query predicates. The
 * parser enters it once a closing parenthesis has been shifted on top of five layers: an
 * expression, a dot, an identifier, an opening parenthesis and an expression list. Each layer is a
 * StackState that holds one node and a link to the layer below, and the nested generic type
 * records exactly which five layers sit under this one. On every overridden lookahead the state
 * reduces: it walks down through the five layers, passes all six nodes to the QueryRules method
 * is, gives the result to the state below the expression layer through visitAtomicExpressionOfAny,
 * and then visits the same lookahead again on the state that call returns. stack() returns the
 * same six nodes as a list.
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
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The type arguments fix the stack shape that every method here relies on: RPar on top, then the
 * expression list, LPar, Identifier, Dot and an expression, with any State beneath. Each chain of
 * getPrev calls below follows this exact order, so whatever builds the prev argument must stack
 * the layers in it, or the walk reads the wrong nodes.
 */
public class StateRPar70 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>>> {
    /**
     * Built when RPar is shifted onto the item-list layer; node is the RPar just read and prev is
     * that layer. The factory goes to the superclass, whose getFactory() the reductions call later
     * to build the rule result.
     */
    public StateRPar70(QueryRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // The walk starts one layer down, at the expression list, because this object itself holds
        // the RPar. Each getPrev returns the next layer with its type already narrowed by the
        // generic nesting, so the nodes read below need no casts of their own.
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> item_list = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> LPar140 = item_list.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> Identifier142 = LPar140.getPrev();
        // Dot153 is the fourth layer down; the layer under it holds the expression written before
        // the dot, which is the first node of the rule being reduced.
        StackState<Dot, StackState<Expression<?>, ? extends State>> Dot153 = Identifier142.getPrev();
        StackState<Expression<?>, ? extends State> prefix_path160 = (StackState<Expression<?>, ? extends State>) Dot153.getPrev();
        // state161 sits below all six reduced nodes, and the parser continues from it. The chain
        // is not changed; the six upper layers are simply left out of the path from here on.
        State state161 = prefix_path160.getPrev();
        // The order matters. The rule value is built first and handed to state161, which returns
        // the state that follows the reduced value, and only then is the Equal lookahead visited
        // on that state, because the reduction does not consume it. For tokens a . f ( x ) =, the
        // six nodes a, dot, f, (, the list [x] and ) become one value, and = is then read by the
        // returned state.
        return state161.visitAtomicExpressionOfAny(getFactory().is(prefix_path160.getNode(), Dot153.getNode(), Identifier142.getNode(), LPar140.getNode(), item_list.getNode(), getNode())).visitEqual(symbol);
    }

    /**
     * ExclEqual starts the same reduction as each of the nineteen visit methods here; only the
     * final visit call differs. A change to the rule call or to the stack walk therefore has to be
     * made in every copy alike.
     */
    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> item_list = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> LPar140 = item_list.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> Identifier142 = LPar140.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> Dot153 = Identifier142.getPrev();
        StackState<Expression<?>, ? extends State> prefix_path160 = (StackState<Expression<?>, ? extends State>) Dot153.getPrev();
        State state161 = prefix_path160.getPrev();
        return state161.visitAtomicExpressionOfAny(getFactory().is(prefix_path160.getNode(), Dot153.getNode(), Identifier142.getNode(), LPar140.getNode(), item_list.getNode(), getNode())).visitExclEqual(symbol);
    }

    /**
     * When Is follows the closing parenthesis, the call form is complete. The reduced value
     * reaches state161 before Is is visited again, so the state that handles Is sees one operand
     * where there were six nodes.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> item_list = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> LPar140 = item_list.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> Identifier142 = LPar140.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> Dot153 = Identifier142.getPrev();
        StackState<Expression<?>, ? extends State> prefix_path160 = (StackState<Expression<?>, ? extends State>) Dot153.getPrev();
        State state161 = prefix_path160.getPrev();
        return state161.visitAtomicExpressionOfAny(getFactory().is(prefix_path160.getNode(), Dot153.getNode(), Identifier142.getNode(), LPar140.getNode(), item_list.getNode(), getNode())).visitIs(symbol);
    }

    /**
     * Not is handled like the other lookaheads. The reduction runs at this point, so the six-node
     * form is always gone before the returned state decides what Not means.
     */
    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> item_list = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> LPar140 = item_list.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> Identifier142 = LPar140.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> Dot153 = Identifier142.getPrev();
        StackState<Expression<?>, ? extends State> prefix_path160 = (StackState<Expression<?>, ? extends State>) Dot153.getPrev();
        State state161 = prefix_path160.getPrev();
        return state161.visitAtomicExpressionOfAny(getFactory().is(prefix_path160.getNode(), Dot153.getNode(), Identifier142.getNode(), LPar140.getNode(), item_list.getNode(), getNode())).visitNot(symbol);
    }

    /**
     * For In, the value of a . f ( list ) is formed and handed down before the In token is visited
     * again on the returned state.
     */
    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> item_list = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> LPar140 = item_list.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> Identifier142 = LPar140.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> Dot153 = Identifier142.getPrev();
        StackState<Expression<?>, ? extends State> prefix_path160 = (StackState<Expression<?>, ? extends State>) Dot153.getPrev();
        State state161 = prefix_path160.getPrev();
        return state161.visitAtomicExpressionOfAny(getFactory().is(prefix_path160.getNode(), Dot153.getNode(), Identifier142.getNode(), LPar140.getNode(), item_list.getNode(), getNode())).visitIn(symbol);
    }

    /**
     * Tilda follows the same reduce-then-visit pattern. Without the trailing visitTilda call the
     * token would be dropped, and the next state would never see it.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> item_list = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> LPar140 = item_list.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> Identifier142 = LPar140.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> Dot153 = Identifier142.getPrev();
        StackState<Expression<?>, ? extends State> prefix_path160 = (StackState<Expression<?>, ? extends State>) Dot153.getPrev();
        State state161 = prefix_path160.getPrev();
        return state161.visitAtomicExpressionOfAny(getFactory().is(prefix_path160.getNode(), Dot153.getNode(), Identifier142.getNode(), LPar140.getNode(), item_list.getNode(), getNode())).visitTilda(symbol);
    }

    /**
     * Gt ends the call form just as Equal does. After the reduction, the returned state, not this
     * one, receives the Gt symbol.
     */
    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> item_list = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> LPar140 = item_list.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> Identifier142 = LPar140.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> Dot153 = Identifier142.getPrev();
        StackState<Expression<?>, ? extends State> prefix_path160 = (StackState<Expression<?>, ? extends State>) Dot153.getPrev();
        State state161 = prefix_path160.getPrev();
        return state161.visitAtomicExpressionOfAny(getFactory().is(prefix_path160.getNode(), Dot153.getNode(), Identifier142.getNode(), LPar140.getNode(), item_list.getNode(), getNode())).visitGt(symbol);
    }

    /**
     * For Lt, the six nodes are combined by is, the result is handed to state161, and the Lt token
     * is passed on to the state that comes back.
     */
    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> item_list = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> LPar140 = item_list.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> Identifier142 = LPar140.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> Dot153 = Identifier142.getPrev();
        StackState<Expression<?>, ? extends State> prefix_path160 = (StackState<Expression<?>, ? extends State>) Dot153.getPrev();
        State state161 = prefix_path160.getPrev();
        return state161.visitAtomicExpressionOfAny(getFactory().is(prefix_path160.getNode(), Dot153.getNode(), Identifier142.getNode(), LPar140.getNode(), item_list.getNode(), getNode())).visitLt(symbol);
    }

    /**
     * GtEqual takes the same path. The rule call gets the nodes bottom to top: the expression,
     * dot, identifier, LPar, item list and this RPar.
     */
    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> item_list = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> LPar140 = item_list.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> Identifier142 = LPar140.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> Dot153 = Identifier142.getPrev();
        StackState<Expression<?>, ? extends State> prefix_path160 = (StackState<Expression<?>, ? extends State>) Dot153.getPrev();
        State state161 = prefix_path160.getPrev();
        return state161.visitAtomicExpressionOfAny(getFactory().is(prefix_path160.getNode(), Dot153.getNode(), Identifier142.getNode(), LPar140.getNode(), item_list.getNode(), getNode())).visitGtEqual(symbol);
    }

    /**
     * LtEqual uses the identical six-argument call, so is receives the same values whichever
     * comparison token follows.
     */
    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> item_list = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> LPar140 = item_list.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> Identifier142 = LPar140.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> Dot153 = Identifier142.getPrev();
        StackState<Expression<?>, ? extends State> prefix_path160 = (StackState<Expression<?>, ? extends State>) Dot153.getPrev();
        State state161 = prefix_path160.getPrev();
        return state161.visitAtomicExpressionOfAny(getFactory().is(prefix_path160.getNode(), Dot153.getNode(), Identifier142.getNode(), LPar140.getNode(), item_list.getNode(), getNode())).visitLtEqual(symbol);
    }

    /**
     * A second RPar here closes an enclosing parenthesis. The inner call is reduced first, and
     * then the outer RPar is visited on the returned state. In ( a . f ( x ) ), the inner six
     * nodes become one value before the outer ) is handled.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> item_list = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> LPar140 = item_list.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> Identifier142 = LPar140.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> Dot153 = Identifier142.getPrev();
        StackState<Expression<?>, ? extends State> prefix_path160 = (StackState<Expression<?>, ? extends State>) Dot153.getPrev();
        State state161 = prefix_path160.getPrev();
        return state161.visitAtomicExpressionOfAny(getFactory().is(prefix_path160.getNode(), Dot153.getNode(), Identifier142.getNode(), LPar140.getNode(), item_list.getNode(), getNode())).visitRPar(symbol);
    }

    /**
     * Because the reduction runs before Or is passed on, the call a . f ( x ) is complete as one
     * value before any state handles Or.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> item_list = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> LPar140 = item_list.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> Identifier142 = LPar140.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> Dot153 = Identifier142.getPrev();
        StackState<Expression<?>, ? extends State> prefix_path160 = (StackState<Expression<?>, ? extends State>) Dot153.getPrev();
        State state161 = prefix_path160.getPrev();
        return state161.visitAtomicExpressionOfAny(getFactory().is(prefix_path160.getNode(), Dot153.getNode(), Identifier142.getNode(), LPar140.getNode(), item_list.getNode(), getNode())).visitOr(symbol);
    }

    /**
     * The same holds for And. In a . f ( x ) and b, the value for the call is formed first, and
     * And is then visited on the state that state161 returns.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> item_list = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> LPar140 = item_list.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> Identifier142 = LPar140.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> Dot153 = Identifier142.getPrev();
        StackState<Expression<?>, ? extends State> prefix_path160 = (StackState<Expression<?>, ? extends State>) Dot153.getPrev();
        State state161 = prefix_path160.getPrev();
        return state161.visitAtomicExpressionOfAny(getFactory().is(prefix_path160.getNode(), Dot153.getNode(), Identifier142.getNode(), LPar140.getNode(), item_list.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * Plus also triggers the reduction. The rule value is handed down before the Plus token is
     * visited again.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> item_list = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> LPar140 = item_list.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> Identifier142 = LPar140.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> Dot153 = Identifier142.getPrev();
        StackState<Expression<?>, ? extends State> prefix_path160 = (StackState<Expression<?>, ? extends State>) Dot153.getPrev();
        State state161 = prefix_path160.getPrev();
        return state161.visitAtomicExpressionOfAny(getFactory().is(prefix_path160.getNode(), Dot153.getNode(), Identifier142.getNode(), LPar140.getNode(), item_list.getNode(), getNode())).visitPlus(symbol);
    }

    /**
     * Minus is handled identically. Only the final visitMinus call separates this method from its
     * siblings.
     */
    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> item_list = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> LPar140 = item_list.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> Identifier142 = LPar140.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> Dot153 = Identifier142.getPrev();
        StackState<Expression<?>, ? extends State> prefix_path160 = (StackState<Expression<?>, ? extends State>) Dot153.getPrev();
        State state161 = prefix_path160.getPrev();
        return state161.visitAtomicExpressionOfAny(getFactory().is(prefix_path160.getNode(), Dot153.getNode(), Identifier142.getNode(), LPar140.getNode(), item_list.getNode(), getNode())).visitMinus(symbol);
    }

    /**
     * For Star, the call form is reduced to one value before the returned state reads the Star
     * token.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> item_list = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> LPar140 = item_list.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> Identifier142 = LPar140.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> Dot153 = Identifier142.getPrev();
        StackState<Expression<?>, ? extends State> prefix_path160 = (StackState<Expression<?>, ? extends State>) Dot153.getPrev();
        State state161 = prefix_path160.getPrev();
        return state161.visitAtomicExpressionOfAny(getFactory().is(prefix_path160.getNode(), Dot153.getNode(), Identifier142.getNode(), LPar140.getNode(), item_list.getNode(), getNode())).visitStar(symbol);
    }

    /**
     * Sl goes through the same reduce-then-visit steps. The Sl symbol is passed unchanged to the
     * returned state.
     */
    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> item_list = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> LPar140 = item_list.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> Identifier142 = LPar140.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> Dot153 = Identifier142.getPrev();
        StackState<Expression<?>, ? extends State> prefix_path160 = (StackState<Expression<?>, ? extends State>) Dot153.getPrev();
        State state161 = prefix_path160.getPrev();
        return state161.visitAtomicExpressionOfAny(getFactory().is(prefix_path160.getNode(), Dot153.getNode(), Identifier142.getNode(), LPar140.getNode(), item_list.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> item_list = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> LPar140 = item_list.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> Identifier142 = LPar140.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> Dot153 = Identifier142.getPrev();
        StackState<Expression<?>, ? extends State> prefix_path160 = (StackState<Expression<?>, ? extends State>) Dot153.getPrev();
        State state161 = prefix_path160.getPrev();
        return state161.visitAtomicExpressionOfAny(getFactory().is(prefix_path160.getNode(), Dot153.getNode(), Identifier142.getNode(), LPar140.getNode(), item_list.getNode(), getNode())).visitToken(symbol);
    }

    /**
     * A Dot right after the closing parenthesis reduces the call to one value first. In a . f ( x
     * ) . g, the value for a . f ( x ) is formed before the second dot is read by the returned
     * state.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> item_list = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> LPar140 = item_list.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> Identifier142 = LPar140.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> Dot153 = Identifier142.getPrev();
        StackState<Expression<?>, ? extends State> prefix_path160 = (StackState<Expression<?>, ? extends State>) Dot153.getPrev();
        State state161 = prefix_path160.getPrev();
        return state161.visitAtomicExpressionOfAny(getFactory().is(prefix_path160.getNode(), Dot153.getNode(), Identifier142.getNode(), LPar140.getNode(), item_list.getNode(), getNode())).visitDot(symbol);
    }

    /**
     * Returns the six rule nodes from bottom to top, in the same order they are passed to is.
     * state161 is not included.
     */
    public List<Object> stack() {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>>> item_list = getPrev();
        StackState<LPar, StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>>> LPar140 = item_list.getPrev();
        StackState<Identifier, StackState<Dot, StackState<Expression<?>, ? extends State>>> Identifier142 = LPar140.getPrev();
        StackState<Dot, StackState<Expression<?>, ? extends State>> Dot153 = Identifier142.getPrev();
        StackState<Expression<?>, ? extends State> prefix_path160 = (StackState<Expression<?>, ? extends State>) Dot153.getPrev();
        // Arrays.asList gives a fixed-size list over the argument array, so callers can read or
        // set elements, but add and remove throw.
        return Arrays.asList(prefix_path160.getNode(), Dot153.getNode(), Identifier142.getNode(), LPar140.getNode(), item_list.getNode(), getNode());
    }

}
